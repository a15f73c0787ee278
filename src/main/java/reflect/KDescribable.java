/*
 * Declares a classifier that can test whether an object matches it and can report a signature and
 * a name.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

public interface KDescribable<T> extends KDeclarationContainer, KAnnotatedElement, KClassifier {

    public boolean matches(Object obj);

    public String getSignature();

    public String getName();
}
