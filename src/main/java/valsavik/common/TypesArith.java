/*
 * Folds an array or list of numbers left to right with one arithmetic operator, turning primitive
 * arrays into boxed lists for the generic list overloads. reduce keeps the running value as a
 * float after the first step, so int inputs are cut back with intValue. reduceNA differs only for
 * MULT, where zeros count as one; other operators go to reduce. Both list methods remove the first
 * element of the list they get, so each array overload passes a fresh copy.
 */
package valsavik.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TypesArith {
	enum OP {MULT, ADD, SUB, DIV};

	static int reduce(OP op, int[] array){
		Integer[] a = new Integer[array.length];
		for (int i = 0; i < array.length; i++)
			a[i] = array[i];
		// A Number list, as reduce works in float and its result is a Float, not an Integer.
		return reduce(op, new ArrayList<Number>(Arrays.asList(a))).intValue();
	}

	static float reduce(OP op, float[] array){
		Float[] a = new Float[array.length];
		for (int i = 0; i < array.length; i++)
			a[i] = array[i];
		return reduce(op, new ArrayList<>(Arrays.asList(a)));
	}

	@SuppressWarnings("rawtypes") 
	static<E extends Number> E reduce(OP op, E[] array){
		return reduce(op, new ArrayList<>(Arrays.asList(array)));
	}

	@SuppressWarnings("unchecked")
	static<E extends Number> E reduce(OP op, List<E> list){
		Number r = 0;
		switch(op){
		case ADD:
			r = list.remove(0);
			for(E e : list)
				r = r.floatValue() + e.floatValue();
			break;
		case SUB:
			r = list.remove(0);
			for(E e : list)
				r = r.floatValue() - e.floatValue();
			break;
		case DIV:
			r = list.remove(0);
			for(E e : list)
				r = r.floatValue() / e.floatValue();
			break;
		case MULT:
			r = list.remove(0);
			for(E e : list)
				r = r.floatValue() * e.floatValue();
			break;
		default:
			break;
		}
		return (E) r;
	}

	static int reduceNA(OP op, int[] array){
		// Copies into an ArrayList so that the removal inside reduceNA never touches the caller's
		// array.
		// A Number list, as reduce works in float: only MULT keeps an Integer result.
		ArrayList<Number> list = new ArrayList<Number>();
		Integer[] a = new Integer[array.length];
		for (int i = 0; i < array.length; i++)
			a[i] = array[i];
		Collections.addAll(list, a);
		return reduceNA(op, list).intValue();
	}
	
	static float reduceNA(OP op, float[] array){
		// A Float list, so MULT in reduceNA takes the float branch.
		ArrayList<Float> list = new ArrayList<Float>();
		Float[] a = new Float[array.length];
		for (int i = 0; i < array.length; i++)
			a[i] = array[i];
		Collections.addAll(list, a);
		return reduceNA(op, list);
	}

	@SuppressWarnings("unchecked")
	static <E extends Number> E reduceNA(OP op, ArrayList<E> list){
        Number r = 0;
        switch(op){
        case MULT:
                r = list.remove(0);
                if (r instanceof Float) {
                        // Example: MULT over 0, 3, 4 treats the zero as 1, then 1*3*4 gives 12.
                        r = r.floatValue() != 0 ? r.floatValue() : 1f;
                        for(E e : list)
                                r = r.floatValue() * (e.floatValue() != 0 ? e.floatValue() : 1f);
                } else if (r instanceof Integer) {
                        r = r.intValue() != 0 ? r.intValue() : 1;
                        for(E e : list)
                                r = r.intValue() * (e.intValue() != 0 ? e.intValue() : 1);
                }
                break;
        default:
                r = reduce(op, list);
                break;
        }
        return (E) r;
	}
}
