package cc.peldenor.ixnofen.data.user

/** The JSON reply of the login post: the user's [uid] (the login itself shows in its Set-Cookie headers). */
class LoginFromState(val uid: Int)
