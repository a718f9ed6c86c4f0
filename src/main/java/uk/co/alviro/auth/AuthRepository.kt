package uk.co.alviro.auth

/**
 * Holds the one instance of T, made from its first argument on first use.
 */
open class AuthRepository<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(argument: A): T = instance ?: synchronized(this) {
        instance ?: creator(argument).also { instance = it }
    }
}
