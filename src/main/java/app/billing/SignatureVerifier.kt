package app.billing

import android.util.Base64
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * 验证签名,解析公钥 的类
 */
object SignatureVerifier {

    @JvmField
    val KEY_PREFIX: String = StringDecoder.decode("RZ3PoT0xj15fue6BOzGXCA==\n", "DNyN9ElY43E=\n")
    @JvmField
    val KEY_ALGORITHM: String = StringDecoder.decode("1DbM\n", "hmWNBb1uLDM=\n")
    @JvmField
    val SIGNATURE_ALGORITHM: String = StringDecoder.decode("6snyeqa+ud7r0vI=\n", "uYGzS9HXzbY=\n")

    @JvmStatic
    fun parsePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey: ByteArray = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory: KeyFactory =
                KeyFactory.getInstance(KEY_ALGORITHM)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg: String = StringDecoder.decode("l+jrnuC+MSu14+Tf/6cwaLfg9JztozxksLy9\n", "3oad/4zXVQs=\n") + e
            Logger.logError(msg)
            throw IOException(msg)
        }
    }

    @JvmStatic
    fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Logger.logError(StringDecoder.decode("xioCdH0UfnzhKB51Ik45OOIqGH0uRHA=\n", "hEtxEUsgXhg=\n"))
            return false
        }
        try {
            val signatureAlgorithm: Signature = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            val data: ByteArray = signedData.toByteArray()
            signatureAlgorithm.update(data)
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Logger.logError(StringDecoder.decode("He1019k3AOQrpGXcyioT/y3lZ9DXLVXwL+1/3NxtW7g=\n", "ToQTubhDdZY=\n"))
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Logger.logError(StringDecoder.decode("4Kdd2mGJg/zCrFKbfpCCv8CvQthslI6zx+c=\n", "qckruw3g59w=\n"))
        } catch (e: SignatureException) {
            Logger.logError(StringDecoder.decode("79GM6Ee0OMTZmI7+RaU9wtXXhag=\n", "vLjrhibATbY=\n"))
        }
        return false
    }

}
