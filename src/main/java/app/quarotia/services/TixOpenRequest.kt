package app.quarotia.services

import java.util.UUID

/** A single request to open Tix for one [uuid]; [id] makes each request distinct. */
data class TixOpenRequest(
    val uuid: String,
    val id: UUID = UUID.randomUUID(),
)
