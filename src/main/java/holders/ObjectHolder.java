/*
 * Mutable holder with four untyped public slots and no behaviour.
 */
package holders;

public class ObjectHolder {
    public Object first, second, third, fourth;
}
