package app.navigation;

public final class NavigatorFactory implements me.a_2 {
    /**
     * Supplies the single navigator kept by the given holder.
     */
    public static ScreenNavigator provideNavigator(NavigatorHolder module) {
        return kd.a_2.c(
                module.getNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
