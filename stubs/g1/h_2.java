// Stand-in for AndroidX's future completer.
package g1;

import java.util.concurrent.CompletableFuture;

public final class h_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void a(Object value) {
        future.complete(value);
    }

    public void c(Throwable error) {
        future.completeExceptionally(error);
    }
}
