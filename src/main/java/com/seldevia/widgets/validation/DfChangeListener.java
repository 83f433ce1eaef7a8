/*
 * Receives DfChangeEvent notifications through separate valid and invalid callbacks.
 */
package com.seldevia.widgets.validation;

import java.util.EventListener;

public interface DfChangeListener extends EventListener
{
    public void validValueChange(DfChangeEvent e);
    public void invalidValueChange(DfChangeEvent e);
}
