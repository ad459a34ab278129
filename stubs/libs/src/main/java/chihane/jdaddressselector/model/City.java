// Stand-in for JDAddressSelector (not served here): one city entry of the address picker.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
