package cc.peldenor.ixnofen.data.user

/** The user name and password typed for a login. */
data class User(val username: String, val password: String)
