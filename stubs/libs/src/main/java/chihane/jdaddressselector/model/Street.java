// Stand-in for JDAddressSelector (not served here): one street entry of the address picker.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public int county_id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
