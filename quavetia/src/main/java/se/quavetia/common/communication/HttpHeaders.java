/*
 * Keeps HTTP header names and values in a HashMap with one value per name, which HttpClient uses
 * to merge default headers into requests.
 */
package se.quavetia.common.communication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaders {

  /**
   * Names are matched by exact String equality, so "Content-Type" and "content-type" would be two
   * separate entries.
   */
  private final HashMap<String, String> headers = new HashMap<String, String>();

  public final void put(String key, String value) {
    headers.put(key, value);
  }

  public final int size() {
    return headers.size();
  }

  public final boolean hasHeaders() {
    if (headers == null) {
      return false;
    } else {
      return headers.size() > 0;
    }
  }

  /**
   * Returns the map's live entry view, so changes made through it alter these headers.
   */
  public final Set<Map.Entry<String, String>> getEntrySet() {
    return headers.entrySet();
  }

  public final boolean containsKey(String key) {
    return headers.containsKey(key);
  }

  public final void put(Map.Entry<String, String> header) {
    put(header.getKey(), header.getValue());
  }

  public final String getValue(String key) {
    return headers.get(key);
  }

  /**
   * Adds all entries of the map to the headers.
   * 
   * @param all
   *          headers to add.
   */
  public final void put(Map<String, String> all) {
    // Entries from all overwrite any existing values with the same name.
    headers.putAll(all);
  }
}
