/*
 * HashMap whose emplace adds only when the key has no non-null value, reporting whether it added.
 */
package se.quavetia.common.platformindependent;

import java.util.HashMap;

public class FoundSoftwareMap extends HashMap<String,FoundSoftware>
{
	public boolean emplace(String key, FoundSoftware value)
	{
		boolean ret = false;
		if (get(key) == null)
		{
			put(key, value);
			ret = true;
		}
		return ret;
	}
}
