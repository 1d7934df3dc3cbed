/*
 * Holds one target whose type depends on the constructor and exposes it through many small
 * interfaces by casting. The target can be a ContentInfo.Builder for content assembly, a
 * MutableConfig for building options, an ArrayList of contributions, a flow to forward, a fragment
 * manager for IntentSender results, a future waiting for a completer, or a request sent to a
 * binder service. The messenger constructor instead registers a scribe or spellcheck method-call
 * handler that reads target later; that handler skips calls while target is null. Calling a method
 * that does not match the target's type fails with ClassCastException.
 */
package app.platform.channel;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import capture.ConfigKey;
import capture.FrozenConfig;
import capture.MutableConfig;

import h0.b0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import messaging.CallChannel;
import messaging.ChannelCodec;
import messaging.ChannelOptions;

import n0.s0_2;
import n0.t1_2;

import y2.e0_2;
import y2.i0_2;

public class PlatformBuilder implements Flow, g1.i_2, uc.c_2, remote.RemoteCall, w1.c_2, b0_2, f.c_2, t1_2 {
   /**
    * Public and mutable: the messenger constructor leaves it null for the caller to fill in.
    */
   public Object target;

   public PlatformBuilder() {
   }

   /**
    * Kind 10 gives a fresh MutableConfig, kind 14 an ArrayList with initial capacity 9, and any other kind
    * the ExtraCroppingQuirk lookup.
    */
   public PlatformBuilder(int kind) {
      switch(kind) {
         case 10:
            this.target = MutableConfig.create();
            return;
         case 14:
            this.target = new ArrayList<>(9);
            return;
         default:
            this.target = u.b_2.a().b(ExtraCroppingQuirk.class);
      }
   }

   public PlatformBuilder(Object target) {
      this.target = target;
   }

   public PlatformBuilder(ClipData clip, int source) {
      this.target = l5.e.m(clip, source);
   }

   public PlatformBuilder(messaging.Messenger messenger, int kind) {
      // Kind 1 binds spellcheck and every other kind binds scribe. The handler receives this
      // builder rather than its target, so a target assigned later is still seen.
      switch(kind) {
         case 1:
            PlatformHandler spellCheckHandler = new PlatformHandler(1, this);
            (new CallChannel(messenger, "flutter/spellcheck", ChannelCodec.INSTANCE)).setMethodCallHandler(spellCheckHandler);
            break;
         default:
            PlatformHandler scribeHandler = new PlatformHandler(0, this);
            (new CallChannel(messenger, "flutter/scribe", ChannelOptions.DEFAULT)).setMethodCallHandler(scribeHandler);
      }

   }

   public PlatformBuilder(s0_2 config) {
      Objects.requireNonNull(config);
      this.target = config;
   }

   /**
    * B, setExtras and w forward to l5.e helpers and assume target is the ContentInfo.Builder made
    * by the ClipData constructor.
    */
   public void B(int source) {
      l5.e.s((ContentInfo.Builder)this.target, source);
   }

   public Object collect(FlowCollector collector, Continuation continuation) {
      // Forwards collection to the wrapped flow, wrapping the collector in an o2.o_2 adapter.
      Object state = ((Flow)this.target).collect(new o2.o_2(collector, 1), continuation);
      // Any outcome other than suspension is replaced by Unit.INSTANCE.
      if(state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return state;
      } else {
         return Unit.INSTANCE;
      }
   }

   /**
    * Requires the ArrayList made by kind 14. A null contribution is not added; it is reported
    * through z6.a_2.b instead.
    */
   public void addContribution(Object contribution) {
      ArrayList contributions = (ArrayList)this.target;
      if(contribution != null) {
         contributions.add(contribution);
      } else {
         z6.a_2.b("Set contributions cannot be null");
      }
   }

   public x.a_2 buildOptions() {
      // Wraps a FrozenConfig made from the MutableConfig that kind 10 creates.
      return new x.a_2(FrozenConfig.from((MutableConfig)this.target));
   }

   /**
    * Copies every key of options into the target MutableConfig, passing along the h and a values
    * the source returns for that key. A null key fails at requireNonNull.
    */
   public void addAllOptions(s0_2 options) {
      Objects.requireNonNull(options);
      Iterator<ConfigKey> iterator = options.f().iterator();

      while(iterator.hasNext()) {
         ConfigKey option = iterator.next();
         Objects.requireNonNull(option);
         ((MutableConfig)this.target).insertOption(option, options.h(option), options.a(option));
      }

   }

   /**
    * Same parcel layout as ContentInfoWrapper.accept (token, callback binder, request, metadata),
    * but with callback kind 0 and transaction code 6.
    */
   public void accept(Object client, Object task) {
      app.handler.TaskSource completion = (app.handler.TaskSource)task;
      u5.f_2 request = (u5.f_2)this.target;
      com.google.android.gms.common.internal.a_2 gmsClient = (v5.d_2)client;
      v5.e callback = new v5.e(0, completion);
      v5.c_2 service = (v5.c_2)gmsClient.i();
      c5.f_2 options = new c5.f_2(-1, -1, 0, true);
      c5.e metadata = new c5.e(options, false);
      metadata.Z = false;
      v5.a_2 proxy = (v5.a_2)service;
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
      parcel.writeStrongBinder(callback);
      b6.a_2.b(parcel, request);
      b6.a_2.b(parcel, metadata);
      proxy.b(parcel, 6);
   }

   public w1.f_2 build() {
      // Builds the ContentInfo and wraps it in a type-8 ContentInfoWrapper, which prints as
      // ContentInfoCompat{...}.
      return new w1.f_2(new ContentInfoWrapper(((ContentInfo.Builder)this.target).build()));
   }

   /**
    * Delivers an IntentSender result to the fragment behind the oldest pending launch. pollFirst
    * takes the head of F, whereas PlatformHandler.p takes the newest entry of the same deque with
    * pollLast.
    */
   public void p(Object value) {
      f.b_2 activityResult = (f.b_2)value;
      i0_2 fragmentManager = (i0_2)this.target;
      e0_2 launched = (e0_2)fragmentManager.F.pollFirst();
      // If the deque is empty, or the fragment id is no longer known, only a warning is logged and
      // the result is dropped.
      if(launched == null) {
         StringBuilder message = new StringBuilder("No IntentSenders were started for ");
         message.append(this);
         Log.w("FragmentManager", message.toString());
      } else {
         String fragmentWho = launched.X;
         int requestCode = launched.Y;
         y2.t_2 fragment = fragmentManager.c.v(fragmentWho);
         if(fragment == null) {
            StringBuilder message = new StringBuilder("Intent Sender result delivered for unknown Fragment ");
            message.append(fragmentWho);
            Log.w("FragmentManager", message.toString());
         } else {
            fragment.p(requestCode, activityResult.X, activityResult.Y);
         }
      }
   }

   /**
    * Works like ContentInfoWrapper.q, but uses the c0 slot of an s0.i_2 and labels the result
    * ListFuture[...] with this builder's own toString.
    */
   public Object q(g1.h_2 completer) {
      s0.i_2 future = (s0.i_2)this.target;
      v1.c_2.g("The result can only set once!", future.c0 == null);
      future.c0 = completer;
      StringBuilder description = new StringBuilder("ListFuture[");
      description.append(this);
      description.append("]");
      return description.toString();
   }

   public s0_2 r() {
      return (s0_2)this.target;
   }

   public void setExtras(Bundle extras) {
      l5.e.u((ContentInfo.Builder)this.target, extras);
   }

   public void w(Uri linkUri) {
      l5.e.t((ContentInfo.Builder)this.target, linkUri);
   }

   public MutableConfig v() {
      throw null;
   }
}
