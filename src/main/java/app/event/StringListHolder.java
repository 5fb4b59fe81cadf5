/*
 * Holds a public string list that is created empty on construction.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

public class StringListHolder {
    public List<String> items = new ArrayList<>();

}
