// Stand-in for AndroidX's ContentInfo helpers.
package l5;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class e {
    public static ContentInfo.Builder m(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void s(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void t(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void u(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
