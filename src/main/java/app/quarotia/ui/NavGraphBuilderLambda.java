/*
 * Builds the navigation graph or tests destinations against the navController, depending on id.
 * With id 0, invoke registers fourteen routes on the builder, each paired with a
 * DestinationContent whose id picks the screen. Routes with a path placeholder also get a
 * one-element argument list naming that placeholder. Any other id makes invoke a predicate on a
 * destination.
 */
package app.quarotia.ui;

import java.util.List;
import m.M0_2;
import v1.B_2;
import v1.H_2;
import v1.J_2;
import v1.w_2;
import v1.z_2;

public final class NavGraphBuilderLambda extends G2.l_2 implements F2.c_2 {

    /**
     * 0 selects graph building; every other value selects the destination predicate.
     */
    public final int id;

    /**
     * Shared by every DestinationContent created in case 0 and read by the predicate cases.
     */
    public final B_2 navController;

    public NavGraphBuilderLambda(B_2 navController, int id) {
        super(1);
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                z_2 builder = (z_2) obj;
                G2.k_2.f("$this$NavHost", builder);
                B_2 navController = this.navController;
                // The DestinationContent id, not the order of registration, decides the screen: 7
                // here calls MusicListKt.MusicScreen.
                DestinationContent destinationContent = new DestinationContent(navController, 7);
                // Routes without arguments pass null and 254, while routes with a placeholder pass
                // their list and 252. Each S.a_2 here is given a different integer.
                g3.l_2.z(builder, "music_list", null, new S.a_2(-1368329220, destinationContent, true), 254);
                DestinationContent playlistContent = new DestinationContent(navController, 8);
                g3.l_2.z(builder, "playlist", null, new S.a_2(-1932195661, playlistContent, true), 254);
                DestinationContent scheduleContent = new DestinationContent(navController, 9);
                g3.l_2.z(builder, "schedule", null, new S.a_2(1804787572, scheduleContent, true), 254);
                DestinationContent historyContent = new DestinationContent(navController, 10);
                g3.l_2.z(builder, "history", null, new S.a_2(1246803509, historyContent, true), 254);
                // Argument type: after o(), the type held in the builder's d.d is used, or J_2.d
                // when that is null. The same steps repeat with a fresh M0_2 for each placeholder
                // route.
                M0_2 musicIdBuilder = new M0_2(6);
                musicIdBuilder.o();
                H_2 musicIdType = (H_2) ((M0_2) musicIdBuilder.d).d;
                H_2 defaultType = J_2.d;
                H_2 resolvedMusicIdType = musicIdType == null ? defaultType : musicIdType;
                v1.f_2 musicIdArgument = new v1.f_2(resolvedMusicIdType);
                // The name musicId must match both the {musicId} placeholder and the bundle key
                // that DestinationContent id 11 reads.
                List musicDetailArguments = g3.d_2.S(new v1.e_2("musicId", musicIdArgument));
                DestinationContent musicDetailContent = new DestinationContent(navController, 11);
                g3.l_2.z(builder, "music_detail/{musicId}", musicDetailArguments, new S.a_2(688819446, musicDetailContent, true), 252);
                M0_2 playlistIdBuilder = new M0_2(6);
                playlistIdBuilder.o();
                H_2 playlistIdType = (H_2) ((M0_2) playlistIdBuilder.d).d;
                H_2 resolvedPlaylistIdType = playlistIdType == null ? defaultType : playlistIdType;
                v1.f_2 playlistIdArgument = new v1.f_2(resolvedPlaylistIdType);
                List playlistDetailArguments = g3.d_2.S(new v1.e_2("playlistId", playlistIdArgument));
                DestinationContent playlistDetailContent = new DestinationContent(navController, 12);
                g3.l_2.z(builder, "playlist_detail/{playlistId}", playlistDetailArguments, new S.a_2(130835383, playlistDetailContent, true), 252);
                DestinationContent musicAddContent = new DestinationContent(navController, 13);
                g3.l_2.z(builder, "music_add", null, new S.a_2(-427148680, musicAddContent, true), 254);
                // playlist_create and playlist_edit use ids 0 and 1, which call i2.c_2.b with null
                // and with the playlistId respectively.
                DestinationContent playlistCreateContent = new DestinationContent(navController, 0);
                g3.l_2.z(builder, "playlist_create", null, new S.a_2(-985132743, playlistCreateContent, true), 254);
                M0_2 editPlaylistIdBuilder = new M0_2(6);
                editPlaylistIdBuilder.o();
                H_2 editPlaylistIdType = (H_2) ((M0_2) editPlaylistIdBuilder.d).d;
                H_2 resolvedEditPlaylistIdType = editPlaylistIdType == null ? defaultType : editPlaylistIdType;
                v1.f_2 editPlaylistIdArgument = new v1.f_2(resolvedEditPlaylistIdType);
                // Reuses the key playlistId, which DestinationContent id 1 reads; playlist_detail
                // uses the same name for id 12.
                List playlistEditArguments = g3.d_2.S(new v1.e_2("playlistId", editPlaylistIdArgument));
                DestinationContent playlistEditContent = new DestinationContent(navController, 1);
                g3.l_2.z(builder, "playlist_edit/{playlistId}", playlistEditArguments, new S.a_2(-1543116806, playlistEditContent, true), 252);
                DestinationContent scheduleCreateContent = new DestinationContent(navController, 2);
                g3.l_2.z(builder, "schedule_create", null, new S.a_2(-2101100869, scheduleCreateContent, true), 254);
                M0_2 scheduleIdBuilder = new M0_2(6);
                scheduleIdBuilder.o();
                H_2 scheduleIdType = (H_2) ((M0_2) scheduleIdBuilder.d).d;
                H_2 resolvedScheduleIdType = scheduleIdType == null ? defaultType : scheduleIdType;
                v1.f_2 scheduleIdArgument = new v1.f_2(resolvedScheduleIdType);
                // scheduleId matches the key that DestinationContent id 3 reads.
                List scheduleEditArguments = g3.d_2.S(new v1.e_2("scheduleId", scheduleIdArgument));
                DestinationContent scheduleEditContent = new DestinationContent(navController, 3);
                g3.l_2.z(builder, "schedule_edit/{scheduleId}", scheduleEditArguments, new S.a_2(1857918887, scheduleEditContent, true), 252);
                M0_2 tagNameBuilder = new M0_2(6);
                tagNameBuilder.o();
                H_2 tagNameType = (H_2) ((M0_2) tagNameBuilder.d).d;
                // The ternary is written the other way round but picks the same way: the builder's
                // type if non-null, else J_2.d.
                H_2 resolvedTagNameType = tagNameType != null ? tagNameType : defaultType;
                v1.f_2 tagNameArgument = new v1.f_2(resolvedTagNameType);
                List tagDetailArguments = g3.d_2.S(new v1.e_2("tagName", tagNameArgument));
                DestinationContent tagDetailContent = new DestinationContent(navController, 4);
                g3.l_2.z(builder, "tag_detail/{tagName}", tagDetailArguments, new S.a_2(1299934824, tagDetailContent, true), 252);
                DestinationContent fileManagerContent = new DestinationContent(navController, 5);
                // file_manager and logs use ids 5 and 6. Id 13 above reaches DestinationContent's
                // default branch.
                g3.l_2.z(builder, "file_manager", null, new S.a_2(741950761, fileManagerContent, true), 254);
                DestinationContent logsContent = new DestinationContent(navController, 6);
                g3.l_2.z(builder, "logs", null, new S.a_2(183966698, logsContent, true), 254);
                // Returned once all fourteen routes are registered.
                return s2.o_2.a;
            }
            case 1: {
                w_2 destination = (w_2) obj;
                G2.k_2.f("destination", destination);
                // True when navController.m has no entry keyed by the destination's i, and false
                // when it does.
                return Boolean.valueOf(!this.navController.m.containsKey(destination.i));
            }
            // Identical to case 1, so any id other than 0 gives the same predicate.
            default: {
                w_2 destination = (w_2) obj;
                G2.k_2.f("destination", destination);
                return Boolean.valueOf(!this.navController.m.containsKey(destination.i));
            }
        }
    }
}
