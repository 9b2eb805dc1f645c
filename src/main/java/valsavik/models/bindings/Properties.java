package valsavik.models.bindings;

import java.util.Hashtable;
import java.util.Map;

/**
 * Stores the finished state of the models in a synchronized hash table.
 *
 */
@SuppressWarnings("unused")
@Deprecated
public class Properties {

	/**
	 * A Hashtable rejects null keys and null values. This static table is shared by every model.
	 */
	static Map<Object, Boolean> modelsFinishedStatii = new Hashtable<>(); 
	
}
