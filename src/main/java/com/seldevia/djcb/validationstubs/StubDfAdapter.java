/*
 * Implements IDfAdapter by forwarding each call to a native method in the ValidationStubs library,
 * passing as the first argument the integer handle stored through setComImp at construction.
 * Setters and the two getters share only that handle. The library is loaded once during class
 * initialization, and a load failure stops the class from being used at all.
 */
package com.seldevia.djcb.validationstubs;

import com.seldevia.fc.common.BaseComBridgeObj;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.widgets.validation.IDfAdapter;

public class StubDfAdapter extends BaseComBridgeObj implements IDfAdapter
{
   static {
      try {
          System.loadLibrary("ValidationStubs");
      }
      catch (Throwable th) {
          th.printStackTrace();
          // Throwing from the static initializer makes class initialization fail with
          // ExceptionInInitializerError, so no instance exists without the native library.
          throw new java.lang.RuntimeException("" + th);
      }
   }

   public static void main(String[] args)
   {
      // With handle 111 and an empty mask, this makes one native call, setMaskImp(111, "").
      StubDfAdapter sda = new StubDfAdapter(111);
      sda.setMask("");
   }
   
   public StubDfAdapter(int comImp)
   {
      setComImp(comImp);
   }

   public void setValue(IDfList values) throws DfException
   {
      setValueImp(getComImp(), values);
   }

   public void setValueAssistance(IDfList values) throws DfException
   {
      setValueAssistanceImp(getComImp(), values);
   }

   public void setVisible(boolean show)
   {
      setVisibleImp(getComImp(), show);
   }

   public void setMask(String mask)
   {
      setMaskImp(getComImp(), mask);
   }

   public void setReadOnly(boolean readOnly)
   {
      setReadOnlyImp(getComImp(), readOnly);
   }

   public native void setValueImp(int comImp, IDfList values);
   public native void setValueAssistanceImp(int comImp, IDfList values);
   public native void setVisibleImp(int comImp, boolean show);
   public native void setMaskImp(int comImp, String mask);
   public native void setReadOnlyImp(int comImp, boolean readOnly);
   /**
    * The index goes to the native side unchecked; getValueCount gives the count.
    */
   public String getValue(int i) {
      return(getValueImp(getComImp(), i));
   }
   public int getValueCount() {
      return(getValueCountImp(getComImp()));
   }
   public native String getValueImp(int comImp, int i);
   public native int getValueCountImp(int comImp);
}
