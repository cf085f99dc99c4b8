/*
 * Mutable holder with seven untyped public slots and no behaviour.
 */
package holders;

public class MultiHolder {
    public Object first, second, third, fourth, fifth, sixth, seventh;
}
