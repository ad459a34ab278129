// Stand-in for JDAddressSelector (not served here): one county entry of the address picker.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
