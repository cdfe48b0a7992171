package app.quarotia.services

/** Carries a structured backend error [code]; [message] is the same code. */
class ApiServerError(val code: String) : Exception(code)
