/*
 * Routes search diagnostics into Logger under the SearchNet tag, sending successes as info and
 * failures as error.
 */
package app.quarotia.services

object LoggerSearchDiagSink : SearchDiagSink {
    private const val TAG: String = "SearchNet"
    override fun record(success: Boolean, line: String) {
        if (success) {
            Logger.info(line, TAG)
            return
        } else {
            Logger.error(line, TAG)
        }
    }
}
