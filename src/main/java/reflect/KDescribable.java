package reflect;

/**
 * Joins the declaration-container, annotated and classifier views in one type.
 */
public interface KDescribable<T> extends KDeclarationContainer, KAnnotated, KClassifier {

    public boolean matches(Object obj);

    public String getSignature();

    public String getName();
}
