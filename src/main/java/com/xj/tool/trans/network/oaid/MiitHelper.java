/*
 * Asks the MdidSdkHelper SDK for device identifiers and passes the OAID on to an AppIdsUpdater.
 * getDeviceIds starts SDK initialisation with this object as the listener and logs a message for
 * the code it returns. The SDK later calls OnSupport, which reads the OAID from the supplier and
 * forwards it.
 */
package com.xj.tool.trans.network.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    /**
     * 初始化sdk并打印初始化结果
     * cxt : 商户应用的上下文
     */
    public void getDeviceIds(Context cxt) {
        int errCode = initSdk(cxt);
        String msg = "";
        // Only these five return codes map to a message; any other code leaves msg empty, so the
        // log line shows no text after the label.
        if (errCode == 1008612) {
            msg = "不支持的设备";
        } else if (errCode == 1008613) {
            msg = "加载配置文件出错";
        } else if (errCode == 1008611) {
            msg = "不支持的设备厂商";
        } else if (errCode == 1008614) {
            msg = "回调执行的回调可能在工作线程";
        } else if (errCode == 1008615) {
            msg = "反射调用出错";
        }
        Log.d(getClass().getSimpleName(), "return value: " + msg);
    }

    /**
     * 初始化sdk，结果通过OnSupport回调
     *
     * @param cxt
     * @return sdk初始化的返回码
     */
    private int initSdk(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With a null supplier the updater is never called. isSupport is not consulted, so an OAID
        // is forwarded even when it is false.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }

    @SuppressWarnings("unused")
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
