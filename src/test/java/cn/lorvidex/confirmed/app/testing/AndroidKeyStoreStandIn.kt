/*
 * Registers, once per JVM, a security provider named AndroidKeyStore that offers a KeyStore and an
 * AES KeyGenerator. Both are backed by one shared in-memory map from alias to secret key. A
 * KeyGenParameterSpec passed to the generator sets the alias and key size; generating a key then
 * stores it under that alias, where the store's lookups find it. Keys outlast each test because
 * the map lives in the companion object and the provider is added only when absent. Certificates
 * are not kept: certificate lookups return null and certificate writes throw.
 */
package cn.lorvidex.confirmed.app.testing

import android.security.keystore.KeyGenParameterSpec
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the device's Android Keystore, which Robolectric does not have: the "AndroidKeyStore"
 * provider that the app's encrypted preferences (MasterKeys + Tink) ask for. It generates AES keys
 * under their alias and keeps them in memory for the JVM's life. Registered before each test's
 * Application is created (a Robolectric lifecycle plugin, see META-INF/services).
 */
class AndroidKeyStoreStandIn : TestEnvironmentLifecyclePlugin {
    /**
     * The null check stops a second registration while the provider added for an earlier test is
     * still installed.
     */
    override fun onSetupApplicationState() {
        if (Security.getProvider(NAME) == null) Security.addProvider(KeystoreProvider())
    }

    /**
     * newInstance is overridden to build a fresh Store or AesGenerator for each getInstance
     * request; these instances share state only through the keys map.
     */
    private class KeystoreProvider : Provider(NAME, "1.0", "Android Keystore stand-in") {
        init {
            putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Store()
            })
            // The generator is registered only under the algorithm AES, so asking this provider
            // for another key algorithm finds no service.
            putService(object : Service(this, "KeyGenerator", "AES", AesGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesGenerator()
            })
        }
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Stays at 256 until an init call changes it; generateKey uses bits / 8 bytes, so 256
         * gives a 32-byte key and 128 a 16-byte one.
         */
        private var bits = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) { random?.let { this.random = it } }
        override fun engineInit(keysize: Int, random: SecureRandom?) { bits = keysize; engineInit(random) }
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec, or null, makes the cast
            // throw.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A key size of zero or less keeps the current size.
            if (spec.keySize > 0) bits = spec.keySize
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            // Without an alias, which only the spec init sets, the key is returned but not stored.
            alias?.let { keys[it] = key }
            return key
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the time of the call, not the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copied list of the aliases, so later changes to the map do not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so keys exist only in the shared map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    companion object {
        private const val NAME = "AndroidKeyStore"
        /**
         * A ConcurrentHashMap, so a put on one thread and a get on another need no extra locking.
         */
        private val keys = java.util.concurrent.ConcurrentHashMap<String, SecretKey>()
    }
}
