/*
 * Serves many callback interfaces from one class, choosing behaviour by the type tag and casting
 * target to what each method needs. onMethodCall answers the scribe (type 0) and spellcheck
 * channels that PlatformBuilder registers, reading the InputMethodManager holder or the
 * spell-check service from that builder's target. Other methods complete a g1.h_2 completer, send
 * parcels to binder services, run a retrying plan loop over a ub.q, query a camera
 * StreamConfigurationMap with null fallbacks, route activity results to fragments, or delegate to
 * a ValueProvider set once through setDelegate.
 */
package app.platform.channel;

import a6.o1_2;
import a6.p1;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import capture.MutableConfig;

import channel.MethodCall;
import channel.MethodResult;

import app.bridge.TaggedHolder;

import d6.ab_2;
import d6.rb_2;

import h0.b0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import messaging.CallHandler;

import provide.ValueProvider;

import y2.e0_2;
import y2.i0_2;

public class PlatformHandler implements CallHandler, s0.c_2, remote.RemoteCall, ub.h_2, f.c_2, b0_2, ValueProvider {
   public final int type;
   /**
    * Holds whatever the constructor or setDelegate supplies. Each method casts it, so the type tag
    * and the target must match.
    */
   public Object target;

   public PlatformHandler(int type) {
      this.type = type;
      // Type 11 starts with a fresh MutableConfig from MutableConfig.create(). Type 12 leaves target null. Every other
      // type gets the ExtraCroppingQuirk lookup.
      switch(type) {
         case 11:
            this.target = MutableConfig.create();
            return;
         case 12:
            return;
         default:
            this.target = u.b_2.a().b(ExtraCroppingQuirk.class);
      }
   }

   public PlatformHandler(c5.h_2 host, f5.a_2 value, int type) {
      this.type = type;
      this.target = value;
   }

   public PlatformHandler(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   public PlatformHandler(TextView view) {
      this.type = 8;
      this.target = new v2.g_2(view);
   }

   public PlatformHandler(rb.f_2 threadFactory) {
      this.type = 5;
      // Core size 0 with a SynchronousQueue means tasks are never queued. Each task goes to an
      // idle thread or a new one, with no thread cap, and idle threads exit after 60 seconds.
      this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
   }

   /**
    * Allows one assignment only: it throws IllegalStateException if target is already set. It
    * therefore pairs with type 12, whose constructor leaves target null.
    */
   public static void setDelegate(PlatformHandler handler, ValueProvider delegate) {
      if((ValueProvider)handler.target != null) {
         throw new IllegalStateException();
      } else {
         handler.target = delegate;
      }
   }

   public void onMethodCall(MethodCall call, MethodResult result) {
      switch(this.type) {
         case 0:
            PlatformBuilder scribeChannel = (PlatformBuilder)this.target;
            TaggedHolder scribe = (TaggedHolder)scribeChannel.target;
            // While the builder's holder is null, the call returns without touching result.
            if(scribe != null) {
               String method = call.method;
               boolean available;
               switch(method) {
                  case "Scribe.isFeatureAvailable":
                     try {
                        // Below API 34 this reports false rather than an error, unlike
                        // Scribe.isStylusHandwritingAvailable, which fails on those versions.
                        if(Build.VERSION.SDK_INT >= 34) {
                           available = ((InputMethodManager)scribe.first).isStylusHandwritingAvailable();
                        } else {
                           available = false;
                        }

                        result.success(Boolean.valueOf(available));
                     } catch (IllegalStateException error) {
                        result.error("error", error.getMessage(), null);
                     }
                     break;
                  case "Scribe.startStylusHandwriting":
                     // Needs API 33. The holder's second field is the view handed to
                     // startStylusHandwriting.
                     if(Build.VERSION.SDK_INT < 33) {
                        result.error("error", "Requires API level 33 or higher.", null);
                        return;
                     }

                     try {
                        ((InputMethodManager)scribe.first).startStylusHandwriting((View)scribe.second);
                        result.success(null);
                     } catch (IllegalStateException error) {
                        result.error("error", error.getMessage(), null);
                     }
                     break;
                  case "Scribe.isStylusHandwritingAvailable":
                     if(Build.VERSION.SDK_INT < 34) {
                        result.error("error", "Requires API level 34 or higher.", null);
                        return;
                     }

                     try {
                        result.success(Boolean.valueOf(((InputMethodManager)scribe.first).isStylusHandwritingAvailable()));
                        return;
                     } catch (IllegalStateException error) {
                        result.error("error", error.getMessage(), null);
                        return;
                     }
                  default:
                     result.notImplemented();
               }
            }
            break;
         default:
            PlatformBuilder spellCheckChannel = (PlatformBuilder)this.target;
            io.flutter.plugin.editing.h_2 spellCheck = (io.flutter.plugin.editing.h_2)spellCheckChannel.target;
            if(spellCheck != null) {
               String methodName = call.method;
               Object arguments = call.arguments;
               // Only SpellCheck.initiateSpellCheck is handled. Its arguments must be a list
               // holding the locale and then the text, and spellCheck.a receives result to reply
               // with.
               if(!methodName.equals("SpellCheck.initiateSpellCheck")) {
                  result.notImplemented();
                  return;
               }

               try {
                  ArrayList argumentList = (ArrayList)arguments;
                  String locale = (String)argumentList.get(0);
                  String text = (String)argumentList.get(1);
                  spellCheck.a(locale, text, result);
               } catch (IllegalStateException error) {
                  result.error("error", error.getMessage(), null);
               }
            }
      }

   }

   /**
    * Completes the stored completer with value. If that completion throws, the throwable is passed
    * to the completer's c instead.
    */
   public void a(Object value) {
      g1.h_2 completer = (g1.h_2)this.target;
      try {
         completer.a(value);
      } catch (Throwable error) {
         completer.c(error);
      }
   }

   public void accept(Object client, Object task) {
      switch(this.type) {
         // Writes the token taken from the service, the callback binder, then the int 1 that
         // precedes a non-null parcelable, then the request, and sends transaction 1.
         case 3:
            com.google.android.gms.common.internal.a_2 gmsClient = (o1_2)client;
            app.handler.TaskSource completion = (app.handler.TaskSource)task;
            s5.b_2 callback = new s5.b_2(0, completion);
            p1 service = (p1)gmsClient.i();
            t5.v_2 request = (t5.v_2)this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.d);
            parcel.writeStrongBinder(callback);
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            service.b(parcel, 1);
            break;
         // Starts from the parcel that otherService.d() returns, adds the callback binder and the
         // request through w5.g_2.c, and sends transaction 1.
         default:
            com.google.android.gms.common.internal.a_2 otherClient = (w5.d_2)client;
            app.handler.TaskSource otherCompletion = (app.handler.TaskSource)task;
            w5.a_2 otherCallback = new w5.a_2(otherCompletion);
            c6.a_2 otherService = (w5.j)otherClient.i();
            w4.e otherRequest = (w4.e)this.target;
            Parcel otherParcel = otherService.d();
            otherParcel.writeStrongBinder(otherCallback);
            w5.g_2.c(otherParcel, otherRequest);
            otherService.f(otherParcel, 1);
      }

   }

   /**
    * Tries plans from ub.q until one is ready or the k.m0 flag ends the loop. A plan that is not
    * ready is advanced by g(), and then by b() if g gives neither a next plan nor a failure. A
    * next plan is pushed to the front of p and tried first, a failure is thrown, and otherwise
    * plan.c() is returned.
    */
   public ub.p_2 b() {
      try {
         IOException firstError = null;

         while(!((ub.q)this.target).k.m0) {
            try {
               ub.t_2 plan = ((ub.q)this.target).b();
               if(!plan.e()) {
                  ub.s_2 outcome = plan.g();
                  if(outcome.b == null && outcome.c == null) {
                     outcome = plan.b();
                  }

                  ub.t_2 nextPlan = outcome.b;
                  Throwable failure = outcome.c;
                  if(failure != null) {
                     // If failure is an IOException, the catch below receives it and records it
                     // like any other attempt error.
                     throw failure;
                  }

                  if(nextPlan != null) {
                     ((ub.q)this.target).p.addFirst(nextPlan);
                     continue;
                  }
               }

               return plan.c();
            } catch (IOException error) {
               // The first IOException is kept as the one to throw; later ones are combined with
               // it through ab_2.a.
               if(firstError == null) {
                  firstError = error;
               } else {
                  ab_2.a(firstError, error);
               }

               // When ub.q.a(null) returns false, the first recorded error is thrown and the loop
               // ends.
               if(!((ub.q)this.target).a(null)) {
                  throw firstError;
               }
            }
         }

         // Reached only after the m0 flag stops the loop. e7.a_2.r receives the message Canceled,
         // and then null is returned.
         e7.a_2.r("Canceled");
         return null;
      } catch (Throwable thrown) {
         // Rethrows anything, checked or not, unchanged.
         throw rethrow(thrown);
      }
   }

   public ub.q c() {
      return (ub.q)this.target;
   }

   /**
    * Returns null when no map is held, or when getOutputFormats throws NullPointerException or
    * IllegalArgumentException (both are logged). Otherwise each int is boxed in order, so three
    * output formats give an Integer[3].
    */
   public Integer[] getSupportedFormats() {
      Integer[] formats = null;
      int[] outputFormats;
      try {
         StreamConfigurationMap map = (StreamConfigurationMap)this.target;
         if(map != null) {
            outputFormats = map.getOutputFormats();
         } else {
            outputFormats = null;
         }
      } catch (NullPointerException error) {
         rb_2.l("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", error);
         outputFormats = null;
      } catch (IllegalArgumentException error) {
         rb_2.l("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", error);
         outputFormats = null;
      }

      if(outputFormats != null) {
         formats = new Integer[outputFormats.length];
         int length = outputFormats.length;

         for(int index = 0; index < length; ++index) {
            formats[index] = Integer.valueOf(outputFormats[index]);
         }
      }

      return formats;
   }

   public long getMinFrameDuration(int format, Size size) {
      // size must be non-null even when no map is held and 0 is returned.
      Objects.requireNonNull(size);
      StreamConfigurationMap map = (StreamConfigurationMap)this.target;
      return map != null?map.getOutputMinFrameDuration(format, size):0L;
   }

   public Size[] getSizes(int format) {
      // Returns null when no map is held; otherwise returns whatever the map itself gives.
      StreamConfigurationMap map = (StreamConfigurationMap)this.target;
      Size[] sizes;
      if(map != null) {
         sizes = map.getOutputSizes(format);
      } else {
         sizes = null;
      }

      return sizes;
   }

   public MutableConfig v() {
      throw null;
   }

   /**
    * Fails with IllegalStateException until setDelegate has supplied a provider.
    */
   public Object get() {
      ValueProvider provider = (ValueProvider)this.target;
      if(provider == null) {
         throw new IllegalStateException();
      } else {
         return provider.get();
      }
   }

   public void i(Throwable error) {
      ((g1.h_2)this.target).c(error);
   }

   /**
    * Routes an activity result to the fragment behind the newest launch, using pollLast on F. An
    * empty deque or an unknown fragment id only logs a warning.
    */
   public void p(Object value) {
      f.b_2 activityResult = (f.b_2)value;
      i0_2 fragmentManager = (i0_2)this.target;
      e0_2 launched = (e0_2)fragmentManager.F.pollLast();
      if(launched == null) {
         StringBuilder message = new StringBuilder("No Activities were started for result for ");
         message.append(this);
         Log.w("FragmentManager", message.toString());
      } else {
         String fragmentWho = launched.X;
         int requestCode = launched.Y;
         y2.t_2 fragment = fragmentManager.c.v(fragmentWho);
         if(fragment == null) {
            StringBuilder message = new StringBuilder("Activity result delivered for unknown Fragment ");
            message.append(fragmentWho);
            Log.w("FragmentManager", message.toString());
         } else {
            fragment.p(requestCode, activityResult.X, activityResult.Y);
         }
      }
   }

   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the throwable leaves unchanged. The RuntimeException
      // return type only lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
