/*
 * On each refresh request, clears the query and reloads tag page one.
 */
package app.quarotia.viewmodels

suspend fun dispatchJob(vm: TagsViewModel): Nothing = vm.musicVm.refreshRequestsCopy.collect { (tags, _) ->
    vm.queryState.value = ""
    vm.loadTagsPage(1, tags, true)
}
