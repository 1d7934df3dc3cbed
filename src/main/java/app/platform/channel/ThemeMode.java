/*
 * Two theme modes, light and dark, each holding its name string.
 */
package app.platform.channel;

public enum ThemeMode {
    light("light"),
    dark("dark");

    public String name;

    private ThemeMode(String name) {
        this.name = name;
    }
}
