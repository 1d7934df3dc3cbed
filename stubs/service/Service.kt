// Stand-in for CameraX's image reader wrapper and a Play-services client, proxy, callback and parcel writer.
package service

import android.media.ImageReader
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.handler.TaskSource
import camera.CameraImage
import capture.ImageListener
import capture.ImageReaderProxy
import java.util.concurrent.Executor

class ImageReaderWrapper(private val reader: ImageReader) : ImageReaderProxy {
    /**
     * A reader exception propagates here; CameraX's proxy returns null when the reader's context
     * is not yet initialized.
     */
    override fun acquireLatestImage() = reader.acquireLatestImage()?.let(::CameraImage)

    override fun acquireNextImage() = reader.acquireNextImage()?.let(::CameraImage)

    override fun close() = reader.close()

    override fun getHeight() = reader.height

    override fun getWidth() = reader.width

    override fun getImageFormat() = reader.imageFormat

    override fun getMaxImages() = reader.maxImages

    override fun getSurface() = reader.surface

    override fun setOnImageAvailableListener(listener: ImageListener, executor: Executor) =
        reader.setOnImageAvailableListenerWithExecutor({ executor.execute { listener.onImageAvailable(this) } }, Runnable::run)

    override fun clearOnImageAvailableListener() = reader.setOnImageAvailableListener(null, null)
}

open class ServiceProxy(remote: IBinder, descriptor: String) : c6.a_2(remote, descriptor) {
    fun obtainData(): Parcel = d()

    fun transact(data: Parcel, code: Int) = f(data, code)
}

class RemoteService(remote: IBinder, descriptor: String) : ServiceProxy(remote, descriptor)

class RemoteClient(service: RemoteService) : com.google.android.gms.common.internal.a_2(service)

class ResultCallback(kind: Int, source: TaskSource) : v5.e(kind, source)

object ParcelHelper {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) = b6.a_2.b(parcel, value)
}
