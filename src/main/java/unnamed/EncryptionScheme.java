/*
 * Lists the supported encryption schemes; AES256_GCM is the only constant.
 */
package unnamed;

public enum EncryptionScheme {
    AES256_GCM
}
