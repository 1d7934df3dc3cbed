// Stand-in for Flutter's spell-check plugin: this machine's Android has no spell-checker service, so it answers with no misspelt spans.
package io.flutter.plugin.editing;

import channel.MethodResult;

import java.util.ArrayList;

public final class h_2 {
    public void a(String locale, String text, MethodResult result) {
        result.success(new ArrayList<String>());
    }
}
