/*
 * Wraps one value whose meaning depends on a type tag set by each constructor, and serves several
 * unrelated interfaces by casting that value. The value can be a ContentInfo for the content
 * accessors (type 8), a mouse cursor plugin for system cursors, a string to match against text, a
 * remote request sent in a binder parcel, or a future that takes one completer. Every method casts
 * value to the type it needs, so calling one on a wrapper built for another purpose fails with
 * ClassCastException. Only toString reads the tag.
 */
package app.platform.channel;

import android.content.ClipData;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.PointerIcon;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import app.plugin.PluginHandler;

import b0.c1_2;

import h9.c0_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentInfoWrapper implements g1.i_2, t2.m_2, v.k_2, remote.RemoteCall, w1.e {
    /**
     * Set by each constructor to 0, 2, 5, 6 or 8, or to any value passed to the two-argument
     * constructor; only toString reads it.
     */
    public final int type;
    public final Object value;

    public ContentInfoWrapper() {
        this.type = 5;
        this.value = u.b_2.a().b(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
    }

    public ContentInfoWrapper(messaging.Messenger messenger) {
        this.type = 0;
        // Binds a handler to the flutter/system channel of the given messenger, passing s9.k_2.a
        // and no further argument.
        this.value = new PluginHandler(messenger, "flutter/system", s9.k_2.a, null);
    }

    public ContentInfoWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public ContentInfoWrapper(boolean initial) {
        this.type = 2;
        this.value = new AtomicBoolean(initial);
    }

    public ContentInfoWrapper(u.a_2 owner, f0.b_2 executor, y.d_2 config) {
        this.type = 6;
        this.value = owner;
        c1_2 callback = new c1_2(13, this);
        new ga.k_2(callback);
    }

    public ContentInfoWrapper(ContentInfo info) {
        this.type = 8;
        // A null ContentInfo fails here, so the accessors below never receive null.
        Objects.requireNonNull(info);
        this.value = info;
    }

    public Object a() {
        return this;
    }

    /**
     * Packs an interface token, a callback binder built around completion, the request held in
     * value and fixed metadata into one parcel, then sends it through the proxy with transaction
     * code 10.
     */
    public void accept(Object client, Object task) {
        app.handler.TaskSource completion = (app.handler.TaskSource) task;
        u5.q request = (u5.q) this.value;
        com.google.android.gms.common.internal.a_2 gmsClient = (v5.d_2) client;
        v5.e callback = new v5.e(2, completion);
        v5.c_2 service = (v5.c_2) gmsClient.i();
        c5.f_2 options = new c5.f_2(-1, -1, 0, true);
        c5.e metadata = new c5.e(options, false);
        metadata.Z = false;
        v5.a_2 proxy = (v5.a_2) service;
        Parcel parcel = Parcel.obtain();
        // The order of token, binder, request and metadata must match the order in which the
        // receiving service reads the parcel.
        parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        parcel.writeStrongBinder(callback);
        b6.a_2.b(parcel, request);
        b6.a_2.b(parcel, metadata);
        proxy.b(parcel, 10);
    }

    public int b() {
        return ((ContentInfo) this.value).getSource();
    }

    public ClipData c() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Returns false when the span from start to end equals the stored string, after marking state,
     * and true otherwise.
     */
    public boolean d(CharSequence text, int start, int end, t2.t_2 state) {
        if (TextUtils.equals(text.subSequence(start, end), (String) this.value)) {
            // The mark keeps only the low two bits of state.c and sets the 4 bit: c = 11 (binary
            // 1011) becomes 3 | 4 = 7.
            state.c = state.c & 3 | 4;
            return false;
        }
        return true;
    }

    public int e() {
        return ((ContentInfo) this.value).getFlags();
    }

    public ContentInfo f() {
        return (ContentInfo) this.value;
    }

    /**
     * Maps a cursor name to a system pointer type and installs that icon on the plugin's view.
     */
    public void activateSystemCursor(String cursorName) {
        u9.a_2 view = ((MouseCursorPlugin) this.value).view;
        Integer basicType = 1000;
        // The cursor name table is built once and cached.
        if (MouseCursorPlugin.cursorTypes == null) {
            // Several names share one type: move equals allScroll (1013), noDrop equals forbidden
            // (1012), and resizeLeft, resizeRight, resizeLeftRight and resizeColumn all map to
            // 1014.
            c0_2 cursorTypes = new c0_2(4);
            cursorTypes.put("alias", 1010);
            Integer allScrollType = 1013;
            cursorTypes.put("allScroll", allScrollType);
            cursorTypes.put("basic", basicType);
            cursorTypes.put("cell", 1006);
            cursorTypes.put("click", 1002);
            cursorTypes.put("contextMenu", 1001);
            cursorTypes.put("copy", 1011);
            Integer forbiddenType = 1012;
            cursorTypes.put("forbidden", forbiddenType);
            cursorTypes.put("grab", 1020);
            cursorTypes.put("grabbing", 1021);
            cursorTypes.put("help", 1003);
            cursorTypes.put("move", allScrollType);
            cursorTypes.put("none", 0);
            cursorTypes.put("noDrop", forbiddenType);
            cursorTypes.put("precise", 1007);
            cursorTypes.put("text", 1008);
            Integer resizeColumnType = 1014;
            cursorTypes.put("resizeColumn", resizeColumnType);
            Integer resizeDownType = 1015;
            cursorTypes.put("resizeDown", resizeDownType);
            Integer resizeUpRightType = 1016;
            cursorTypes.put("resizeDownLeft", resizeUpRightType);
            Integer resizeDownRightType = 1017;
            cursorTypes.put("resizeDownRight", resizeDownRightType);
            cursorTypes.put("resizeLeft", resizeColumnType);
            cursorTypes.put("resizeLeftRight", resizeColumnType);
            cursorTypes.put("resizeRight", resizeColumnType);
            cursorTypes.put("resizeRow", resizeDownType);
            cursorTypes.put("resizeUp", resizeDownType);
            cursorTypes.put("resizeUpDown", resizeDownType);
            cursorTypes.put("resizeUpLeft", resizeDownRightType);
            cursorTypes.put("resizeUpRight", resizeUpRightType);
            cursorTypes.put("resizeUpLeftDownRight", resizeDownRightType);
            cursorTypes.put("resizeUpRightDownLeft", resizeUpRightType);
            cursorTypes.put("verticalText", 1009);
            cursorTypes.put("wait", 1004);
            cursorTypes.put("zoomIn", 1018);
            cursorTypes.put("zoomOut", 1019);
            MouseCursorPlugin.cursorTypes = cursorTypes;
        }
        // For example, "grab" yields 1020, while a name missing from the table yields basicType
        // 1000.
        int iconType = MouseCursorPlugin.cursorTypes.getOrDefault(cursorName, basicType);
        // The view is cast to h9.r_2 only to get the Context that the system icon lookup needs.
        view.setPointerIcon(PointerIcon.getSystemIcon(((h9.r_2) view).getContext(), iconType));
    }

    public void invokeHost() {
        ((y2.v_2) this.value).a0.P();
    }

    /**
     * Stores the completer in the future's Y slot, after a check whose condition is that Y is
     * still empty. It then returns a label that includes the future.
     */
    public Object q(g1.h_2 completer) {
        s0.d_2 future = (s0.d_2) this.value;
        v1.c_2.g("The result can only set once!", future.Y == null);
        future.Y = completer;
        return "FutureChain[" + future + "]";
    }

    public String toString() {
        // Only type 8 gets a custom form around the ContentInfo's own string; every other tag
        // falls back to Object.toString.
        switch (this.type) {
            case 8: {
                return "ContentInfoCompat{" + this.value + "}";
            }
        }
        return super.toString();
    }
}
