package com.seldevia.djcb.validationstubs;

import com.seldevia.fc.common.BaseComBridgeObj;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.widgets.validation.IDfAdapter;

public class StubDfAdapter extends BaseComBridgeObj implements IDfAdapter
{
   static {
      // The native library must load before any native method runs; failure is rethrown so the
      // class fails to initialise.
      try {
          System.loadLibrary("ValidationStubs");
      }
      catch (Throwable th) {
          th.printStackTrace();
          throw new java.lang.RuntimeException("" + th);
      }
   }

   public static void main(String[] args)
   {
      StubDfAdapter sda = new StubDfAdapter(111);
      sda.setMask("");
   }
   
   /**
    * The comImp handle is stored here and passed as the first argument to every native call.
    */
   public StubDfAdapter(int comImp)
   {
      setComImp(comImp);
   }

   public void setValue(IDfList p1) throws DfException
   {
      setValueImp(getComImp(), p1);
   }

   public void setValueAssistance(IDfList p1) throws DfException
   {
      setValueAssistanceImp(getComImp(), p1);
   }

   public void setVisible(boolean p1)
   {
      setVisibleImp(getComImp(), p1);
   }

   public void setMask(String p1)
   {
      setMaskImp(getComImp(), p1);
   }

   public void setReadOnly(boolean p1)
   {
      setReadOnlyImp(getComImp(), p1);
   }

   /**
    * Each Imp method takes the comImp handle first, then the caller's own argument.
    */
   public native void setValueImp(int p0, IDfList p1);
   public native void setValueAssistanceImp(int p0, IDfList p1);
   public native void setVisibleImp(int p0, boolean p1);
   public native void setMaskImp(int p0, String p1);
   public native void setReadOnlyImp(int p0, boolean p1);
   public String getValue(int i) {
      return(getValueImp(getComImp(), i));
   }
   public int getValueCount() {
      return(getValueCountImp(getComImp()));
   }
   public native String getValueImp(int p0, int i);
   public native int getValueCountImp(int p0);
}
