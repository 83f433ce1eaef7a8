/*
 * Holds DfChangeListener objects in a private Vector, with typed add, lookup, removal and
 * enumeration methods that each delegate to it.
 */
package com.seldevia.widgets.validation;

import com.seldevia.fc.common.DfObject;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class DfChangeListenerVector extends DfObject implements Serializable, Cloneable
{
    private Vector changeListenerV;
    
    public DfChangeListenerVector() {
        changeListenerV = new Vector();
    }
    
    public void addElement(DfChangeListener dfcl) 
    {
        // Duplicates are allowed, so the same listener added twice is stored twice.
        changeListenerV.addElement(dfcl);
    }
    
    public boolean contains(DfChangeListener dfcl) 
    {
        return changeListenerV.contains(dfcl);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size() minus 1.
     */
    public DfChangeListener elementAt(int i) 
    {
        return (DfChangeListener) changeListenerV.elementAt(i);
    }

    public Enumeration elements() 
    {
        return changeListenerV.elements();
    }

    /**
     * Both firstElement and lastElement throw NoSuchElementException when the list is empty.
     */
    public DfChangeListener firstElement() 
    {
        return (DfChangeListener) changeListenerV.firstElement();
    }

    public int indexOf(DfChangeListener dfcl) 
    {
        // Returns -1 when the listener is absent.
        return changeListenerV.indexOf(dfcl);
    }

    public DfChangeListener lastElement() 
    {
        return (DfChangeListener) changeListenerV.lastElement();
    }

    public int size() 
    {
        return changeListenerV.size();
    }
    
    public Object clone() 
    {
        // Returns a clone of the inner Vector, not a DfChangeListenerVector.
        return changeListenerV.clone();
    }
    
    public void removeElement(DfChangeListener dfcl)
    {
        // Removes only the first equal occurrence and does nothing when the listener is absent.
        changeListenerV.removeElement(dfcl);
    }

    public String toString() 
    {
        return changeListenerV.toString();
    }
}
