/*
 * Hands out one lazily created instance per view-model type, each stored in that class's instance
 * field.
 */
package app.quarotia.viewmodels

import android.app.Application
import app.quarotia.services.Logger

object ViewModels {
    /**
     * Double-checked creation: the outer read skips the lock once an instance exists, and the
     * inner read under the lock, shared by all five getters, keeps two threads that both saw null
     * from building two instances.
     */
    fun getHistoryVm(application: Application): PlaylistViewModel =
        PlaylistViewModel.instance ?: synchronized(this) {
            PlaylistViewModel.instance ?: PlaylistViewModel(application).also {
                PlaylistViewModel.instance = it
            }
        }

    fun getMusicVm(application: Application): MusicViewModel =
        MusicViewModel.instance ?: synchronized(this) {
            MusicViewModel.instance ?: MusicViewModel(application).also {
                MusicViewModel.instance = it
            }
        }

    fun getPlaylistVm(application: Application): PlaylistViewModel2 =
        PlaylistViewModel2.instance ?: synchronized(this) {
            PlaylistViewModel2.instance ?: PlaylistViewModel2(application).also {
                PlaylistViewModel2.instance = it
            }
        }

    fun getScheduleVm(application: Application): ScheduleViewModel =
        ScheduleViewModel.instance ?: synchronized(this) {
            ScheduleViewModel.instance ?: ScheduleViewModel(application).also {
                ScheduleViewModel.instance = it
            }
        }

    /**
     * Once the instance exists, the application passed on later calls is ignored.
     */
    fun getTagsVm(application: Application): TagsViewModel =
        TagsViewModel.instance ?: synchronized(this) {
            TagsViewModel.instance ?: TagsViewModel(application).also {
                TagsViewModel.instance = it
            }
        }

    /**
     * Logs under the fixed tag SearchVM.
     */
    fun logSearchMessage(message: String) {
        Logger.info(message, "SearchVM")
    }
}
