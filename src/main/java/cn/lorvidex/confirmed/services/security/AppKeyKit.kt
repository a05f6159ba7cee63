/*
 * Builds a key from the app's own signing certificate and uses it to decrypt a Base64 AES text
 * into a BuildData object. getBuildData asks getSign for the key. getSign lowercases the string
 * from getAppString and adds fixed characters at both ends. getAppString joins a fixed prefix, a
 * value from Instrument, and the SHA-1 hex of the first certificate from getAppStringName. A
 * missing certificate, a LinkageError, a short key or a failed decryption each yields null.
 */
package cn.lorvidex.confirmed.services.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import com.google.gson.Gson
import com.taltarex.lib.Instrument
import com.taltarex.lib.utils.toHex
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Both add(0, …) calls insert at the front, so '4' ends up before 'C'; for example, "xY" becomes
 * "4Cxy1Cf".
 */
fun getSign(context: Context): String? {
    val appSign = getAppString(context) ?: return null
    val sb = appSign.lowercase(Locale.ROOT).toMutableList()
    sb.add(0, 'C')
    sb.add(0, '4')
    sb.add('1')
    sb.add('C')
    sb.add('f')
    return String(sb.toCharArray())
}

fun getAppString(context: Context): String? {
    val nameList = getAppStringName(context)
    // Only the first digest is used; the name is null when the list is empty or the first digest
    // failed.
    val name = nameList?.firstOrNull()
    val mapResource = Instrument().aMapResource
    return if (name != null) "a${mapResource ?: "amap:13c13"}$name" else null
}

/**
 * get app sign String
 */
fun getAppStringName(context: Context): List<String?>? {
    return try {
        val pkgName = context.packageName
        // GET_SIGNING_CERTIFICATES and signingInfo need API 28 or later.
        val pkgInfo = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES)
        val signInfo = pkgInfo?.signingInfo ?: return null
        // With several signers, apkContentsSigners is used; otherwise signingCertificateHistory is
        // used, which can hold more than one certificate after key rotation.
        if (signInfo.hasMultipleSigners()) {
            signatureDigest(signInfo.apkContentsSigners)
        } else {
            signatureDigest(signInfo.signingCertificateHistory)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

private fun signatureDigest(sig: Signature): String? {
    val signature = sig.toByteArray()
    return try {
        val md = MessageDigest.getInstance("SHA1")
        val digest = md.digest(signature)
        digest.toHex()
    } catch (e: NoSuchAlgorithmException) {
        null
    }

}

/**
 * Keeps one entry per signature in the same order, with null wherever hashing failed.
 */
private fun signatureDigest(sigList: Array<Signature>): List<String?> {
    val arrayList: MutableList<String?> = ArrayList()
    for (signature in sigList) {
        val digest = signatureDigest(signature)
        arrayList.add(digest)
    }
    return arrayList
}

/**
 * AES decrypt
 */
fun aesDecode(password: String, content: String): String? {
    return try {
        // Keys shorter than 16 characters are rejected and longer ones are cut to 16, which gives
        // a 16-byte AES-128 key for ASCII text.
        if (password.length < 16) return null
        val realKey = if (password.length > 16) {
            password.substring(0, 16).toByteArray()
        } else {
            password.toByteArray()
        }
        val key = SecretKeySpec(realKey, "AES/CBC/PKCS5PADDING")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, key)
        // content is Base64-decoded before decryption, and the plaintext bytes are read as UTF-8.
        String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getBuildData(context: Context, buildDataString: String): BuildData? {
    // Where the native part of the key can't be loaded there is no key either.
    val sign = try {
        getSign(context)
    } catch (e: LinkageError) {
        null
    }
    // A null sign returns null at once, before any decryption.
    val buildDataJson = aesDecode(sign ?: return null, buildDataString)
    if (buildDataJson != null) {
        return Gson().fromJson(buildDataJson, BuildData::class.java)
    }
    return null
}
