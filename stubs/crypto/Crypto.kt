// Stand-in for Tink's engine factory and cipher lookup.
package crypto

import java.security.Provider
import javax.crypto.Cipher

interface EngineFactory {
    fun getInstance(algorithm: String): Any?
}

class EngineLookup {
    fun create(algorithm: String, provider: Provider?): Any =
        if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
}
