/*
 * Posts form parameters and returns the AES-decrypted response text. The constructor XOR-decodes
 * the publicKey asset and splits it into an AES key and IV, setting ready only on success;
 * postAndDecrypt refuses to run until then. Each call builds form pairs, hashes the parameter
 * values with a timestamp into a client header, posts, un-gzips the body if needed, then decrypts
 * it with AES/CBC.
 */
package com.c.a.c;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.SystemClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HttpClient
 */
public final class EncryptedHttpClient {

	/**
	 * Http User Agent
	 */
	private String userAgent = "(Liunx; u; Android ; en-us;Media)";

	/**
	 * 加密的Key
	 */
	private String aesKey = "";

	/**
	 * 加密的Iv
	 */
	private String aesIv = "";

	/**
	 * 加密初始化是否完成
	 */
	private boolean ready = false;

	/**
	 * android 上下文
	 */
	private Context context;

	/**
	 * @param context
	 *            用于读取公钥的上下文
	 */
	public EncryptedHttpClient(Context context) {

		this.context = context;
		final byte[] publicKeyBuffer = readPublicKey(context);
		if (ValueUtils.isNull(publicKeyBuffer)) {

			System.out.println("Key is error!!!");
			ready = false;

			return;
		}

		final String publicKey = new String(publicKeyBuffer);
		// The first four characters of the decoded text are the separator, so the first element is
		// empty, index 1 is the key and index 2 the IV; split reads the separator as a regular
		// expression. Example: ABCDkkkkABCDiiii gives ["", "kkkk", "iiii"].
		final String[] keys = publicKey.split(publicKey.substring(0, 4));
		aesKey = keys[1];
		aesIv = keys[2];
		ready = true;
	}

	/**
	 * 读取公钥
	 * 
	 * @param context
	 *            用于读取公钥的上下文
	 * @return Key质
	 */
	private static byte[] readPublicKey(Context context) {

		InputStream inputStream = null;
		try {
			inputStream = context.getResources().getAssets().open("publicKey");
			final int publicKeyLength = inputStream.available();
			final byte[] xorPublicKey = new byte[publicKeyLength];
			inputStream.read(xorPublicKey);
			inputStream.close();
			final byte[] publicKeyBuffer = XorDecoder.xorDecode(xorPublicKey);

			return publicKeyBuffer;
		} catch (IOException e) {
			// An I/O failure yields an empty array rather than an exception.
			return new byte[0];
		}
	}

	/**
	 * 根据请求获得加密返回的结果
	 * 
	 * @param url
	 *            请求的URL
	 * @param params
	 *            请求携带的参数列表
	 * @return 服务器返回的结果 异常时返回 ""
	 */
	public final String postAndDecrypt(String url, List<String> params) {

		// Returns null here, unlike the empty string returned on HTTP or decryption failure.
		if (!ready) {
			System.out.println("Key is error!!!");

			return null;
		}

		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String beforeEncrypt = "";
		String fValue = "";

		//拼接参数，计算hash
		if (!ValueUtils.isEmptyList(params)) {
		
			for (String param : params) {
		
				if (!ValueUtils.isEmptyString(param)) {
		
					// Only name=value entries with exactly one '=' are kept; "a=" splits to ["a"]
					// and "a=b=c" to three parts, so both are dropped.
					final String[] values = param.split("=");
					if (values.length == 2) {
		
						final NameValuePair nameValuePair = new BasicNameValuePair(values[0], values[1]);
						nameValuePairs.add(nameValuePair);
						// Every kept pair is sent, but c and appid stay out of the hash, the last
						// f value is appended after the rest, and all other values join in list
						// order. Example: [x=1, f=9, y=2, c=5] give beforeEncrypt "12" and fValue
						// "9".
						if (!values[0].equals("c")) {
		
							if (values[0].equals("f")) {
		
								fValue = values[1];
							} else {
		
								if (!values[0].equals("appid")) {
		
									beforeEncrypt = beforeEncrypt + values[1];
								}
							}
						}
					}
				}
			}
		}

		final String timestamp = "" + SystemClock.uptimeMillis();
		// One timestamp feeds both the hash input ("129" plus the timestamp in the example) and
		// the client header, which reads timestamp_hash.
		final String hash = HashUtils.hash(beforeEncrypt + fValue + timestamp);
		final AndroidHttpClient httpClient = AndroidHttpClient.newInstance(userAgent);
		try {
			final HttpPost httpPost = new HttpPost(url);

			//添加Http头
			httpPost.addHeader("accept-encoding", "gzip,deflate");
			httpPost.addHeader("client", timestamp + "_" + hash);
			final String language = context.getResources().getConfiguration().locale.getLanguage();
			httpPost.addHeader("Accept-Language", language);

			final HttpEntity httpEntity1 = new UrlEncodedFormEntity(nameValuePairs, org.apache.http.protocol.HTTP.UTF_8);
			httpPost.setEntity(httpEntity1);
			final HttpResponse response = httpClient.execute(httpPost);
			final StatusLine statusLine = response.getStatusLine();
			final HttpEntity httpEntity = response.getEntity();

			//请求正常时
			if (statusLine.getStatusCode() == HttpStatus.SC_OK) {

				byte[] responseByte = EntityUtils.toByteArray(httpEntity);
				//需要解压缩时
				if (!ValueUtils.isNull(httpEntity.getContentEncoding()) && httpEntity.getContentEncoding().getValue().contains("gzip")) {

					responseByte = gunzip(responseByte);
				}
				// With NoPadding, doFinal throws unless the body is a multiple of the 16-byte
				// block, and the catch turns that into ""; trim() drops NUL and whitespace left
				// after the text.
				final Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
				final SecretKeySpec k = new SecretKeySpec(aesKey.getBytes(), "AES");
				final IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());
				c.init(Cipher.DECRYPT_MODE, k, iv);
				final byte[] output = c.doFinal(responseByte);
				final String originalString = new String(output, "UTF-8").trim();
				DebugLog.log("wave", "originalString: e is " + originalString);
				return originalString;
			} else {

				return "";
			}
		} catch (Exception e) {

			// Any failure in the request, decompression or decryption ends here and yields an
			// empty string.
			DebugLog.log("wave", "postMethod: e is " + e);
			e.printStackTrace();

			return "";
		}finally{
			if(httpClient != null){
				httpClient.close();
			}
		}
	}

	/**
	 * 根据GZIP解压内容
	 * 
	 * @param compressed
	 *            压缩的GZIP内容
	 * @return 解压后的内容
	 * @throws IOException
	 */
	private static byte[] gunzip(byte[] compressed) throws IOException {

		// 利用GZIP -- 解压缩服务器端的 response
		final GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(compressed));
		final ByteArrayOutputStream outStr = new ByteArrayOutputStream();
		final byte[] buffer = new byte[1024];
		while (true) {

			// Reads 1024-byte chunks until read returns -1, collecting them in memory.
			int readBytes = gis.read(buffer, 0, 1024);
			if (readBytes == -1) {

				break;
			}
			outStr.write(buffer, 0, readBytes);
		}

		outStr.close();
		gis.close();

		// 返回解压后的内容
		return outStr.toByteArray();
	}
}
