// Stand-in for JDAddressSelector (not served here): one province entry of the address picker.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
