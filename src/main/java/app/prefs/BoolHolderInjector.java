/*
 * Writes an injected Boolean straight into a BoolHolder's package-visible flag field.
 */
package app.prefs;

public final class BoolHolderInjector {
  public static void setFlag(BoolHolder instance, Boolean flag) {
    instance.flag = flag;
  }
}
