/*
 * Compresses one file into a .zip archive next to it, holding a single entry named after the file,
 * and can delete the source afterwards. deleteFile wraps File.delete so exceptions are printed
 * instead of thrown.
 */
@file:JvmName("FileExtensionsKt")

package tech.quabelia.core.app.components.extension

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Any exception while reading or writing yields null; a name without a dot keeps its whole name,
 * so "trip" becomes "trip.zip".
 */
fun File.zip(delete: Boolean = false): File? = try {
    // Replaces the extension after the base name with ".zip", so /data/trip.txt becomes
    // /data/trip.zip.
    val archive = File(absoluteFile.parentFile, name.substringBeforeLast('.') + ".zip").absolutePath
    val destination = File(archive)
    FileInputStream(this).use { source ->
        val destinationStream = FileOutputStream(destination)
        val output = BufferedOutputStream(destinationStream)
        val zipOut = ZipOutputStream(output)
        zipOut.use {
            zipOut.putNextEntry(ZipEntry(name))
            // The file is copied through a 2048-byte buffer until read returns -1.
            val data = ByteArray(1024 * 2)
            var count = source.read(data, 0, data.size)
            while (count != -1) {
                zipOut.write(data, 0, count)
                count = source.read(data, 0, data.size)
            }
        }
    }
    // The source is deleted only after both use blocks have closed the streams and the copy has
    // succeeded.
    if (delete) {
        deleteFile()
    }
    destination
} catch (e: Exception) {
    null
}

fun File.deleteFile() {
    try {
        delete()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
