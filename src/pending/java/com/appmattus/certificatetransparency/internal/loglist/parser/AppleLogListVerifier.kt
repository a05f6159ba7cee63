/*
 * Checks a SHA256withRSA signature over a message against one public key, which defaults to
 * googleLogListPublicKey. The outcome is reported as a LogServerSignatureResult instead of being
 * thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.appmattus.certificatetransparency.internal.loglist.parser

import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult
import com.appmattus.certificatetransparency.internal.loglist.googleLogListPublicKey
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException

class AppleLogListVerifier(
  private val publicKey: PublicKey = googleLogListPublicKey
) {
  fun verify(
    message: ByteArray,
    signature: ByteArray
  ): LogServerSignatureResult {
    // Each call uses a fresh Signature instance, so verify shares no state between calls. A
    // well-formed but non-matching signature yields SignatureFailed. The three checked exceptions
    // map to their own Invalid results, each carrying the exception.
    return try {
      val instance = Signature.getInstance("SHA256withRSA")
      instance.initVerify(publicKey)
      instance.update(message)

      val valid = instance.verify(signature)
      if (valid) {
        LogServerSignatureResult.Valid
      } else {
        LogServerSignatureResult.Invalid.SignatureFailed
      }
    } catch (exception: SignatureException) {
      LogServerSignatureResult.Invalid.SignatureNotValid(exception)
    } catch (exception: InvalidKeyException) {
      LogServerSignatureResult.Invalid.PublicKeyNotValid(exception)
    } catch (exception: NoSuchAlgorithmException) {
      LogServerSignatureResult.Invalid.NoSuchAlgorithm(exception)
    }
  }
}
