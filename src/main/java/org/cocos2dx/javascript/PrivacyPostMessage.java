/*
 * Sends JSON POST requests on a background thread and parses small JSON replies. getPostMessage
 * turns a map into JSON, posts it with one-second timeouts, reads the body of a 200 reply through
 * dealResponseResult and hands it to parseCode. A code of 1002 notifies JSBridge. The other
 * helpers build form-encoded bodies, read a privacyOpen flag, return the app's version name and
 * post work to a main-looper handler.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class PrivacyPostMessage {


    public static  void getJson(final Context mContext) {

    }

    /**
     * Returns at once. The request runs on a new thread, so the caller gets no result, and the
     * JSBridge call is made from that thread.
     */
    public static   void  getPostMessage(final Context mContext, final String urls, final Map<String, Object> params) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays empty unless the server answers 200.
                String responseMsg ="";

                InputStream inputStream = null;
                OutputStream out = null;
                HttpURLConnection connection = null;
                try {

                    // JSONObject(Map) makes each entry a JSON field; for example {id: 5} becomes
                    // {"id":5}.
                    JSONObject json=new JSONObject(params);
                    String data=json.toString();
                    Log.i("xingyun end data1:",data);
                    URL url = new URL(urls);//创建链接
                    connection = (HttpURLConnection) url.openConnection();
                    // Connecting and reading each time out after 1000 ms. A timeout surfaces as an
                    // IOException and is caught below.
                    connection.setConnectTimeout(1000);
                    connection.setReadTimeout(1000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    // The length uses the platform default charset, the same one used for the
                    // bytes written below, so the header matches the body.
                    connection.setRequestProperty("Content-Length",String.valueOf(data.getBytes().length));
                    out = connection.getOutputStream();

                    out.write(data.getBytes());

                    // This call completes sending the body and waits for the status line.
                    int responseCode = connection.getResponseCode();

                    if (responseCode == 200) {
                        inputStream = connection.getInputStream();
                        responseMsg = dealResponseResult(inputStream);
                        Log.e("xingyun ggout  dddd",responseMsg);

                    }else{
                        Log.e("xingyun ggout response",responseCode+"");
                    }

                } catch (IOException e) {
                    Log.e("xingyun ggout  dddd","网络不好");
                    e.printStackTrace();
                }  finally {
                    // Close errors are swallowed so that disconnect still runs.
                    try {
                        if (out != null) {
                            out.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }

                    } catch (IOException e) {

                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                Log.e("xingyun ggout  dddd","end");


                // Runs after cleanup even when the request failed. An empty or non-JSON body gives
                // 0, so only a reply with code 1002 triggers the notice.
                int code=parseCode(responseMsg);
                if (code==1002) {
                    JSBridge.stratSendPostData(true);
                }

            }
        }).start();
    }

    // 处理服务器的响应结果（将输入流转化成字符串）
    public static String dealResponseResult(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        try {
            // Reads in chunks of up to 1024 bytes until read returns -1 at the end of the stream.
            while((len=inputStream.read(data))!=-1) {
                byteArrayOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A broken read gives no body, not a cut one.
            byteArrayOutputStream.reset();
        }
        // Decoded with the platform default charset.
        return new String(byteArrayOutputStream.toByteArray());
    }

    /**
     * Joins key=value pairs with '&' and URL-encodes each value with the given charset; for
     * example, {a: "x y"} with UTF-8 gives a=x+y.
     */
    public static StringBuffer getRequestData(Map<String, String> params, String encode) {
        StringBuffer stringBuffer = new StringBuffer();        //存储封装好的请求体信息
        try {
            for(Map.Entry<String, String> entry : params.entrySet()) {
                stringBuffer.append(entry.getKey())
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), encode))
                        .append("&");
            }
            // For an empty map the length is 0, so deleteCharAt(-1) throws; the exception is
            // caught and an empty buffer is returned.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);    //删除最后的一个"&"
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /*
    * 解析JSON
    * */
    public static boolean parsePrivacyOpenJson(String jsonText){
        // Defaults to true, so malformed JSON or a missing privacyOpen key counts as open.
        boolean bOpen=true;
        try {
            JSONObject jb=new JSONObject(jsonText);
            bOpen=jb.getBoolean("privacyOpen");
            if( bOpen )Log.v("out---------------->","true");
            else Log.v("out---------------->","false");
        }catch(Exception e){
            e.printStackTrace();
            Log.v("out getJson err-->","3");
        }
        return bOpen;

    }

    public static int  parseCode(String jsonText){

        // Returns 0 when the text is not JSON or has no numeric code.
        int code=0;
        try {
            JSONObject jb=new JSONObject(jsonText);
            code=jb.getInt("code");
            Log.i("out---------------->",String.valueOf(code));
        }catch(Exception e){
            e.printStackTrace();
            Log.v("out getJson err-->","3");
        }
        return code;

    }


    //获取版本号
    public static String getVersionName(Context context) {

        PackageManager manager = context.getPackageManager();
        // Stays null if the package lookup fails.
        String version =null;
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return  version;
    }

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public static Handler m_Handler=new Handler(Looper.getMainLooper());

    public static void showPrivacyDlg(boolean b_Open ) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

}
