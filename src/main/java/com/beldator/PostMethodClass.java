package com.beldator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/* Posts a JSON text to a method name and gets the server response */
public class PostMethodClass
{

	public static String methodname,responseText;

	/**
	 * Set methodname first. The body goes to Url_class.URL followed by methodname, as UTF-8 with
	 * a form-urlencoded content type. On failure the error is printed and then thrown to
	 * the caller.
	 */
	public static String executeHttpPostFor(String body) throws Exception 
	{
		HttpClient httpClient = new DefaultHttpClient();
		try
		{
			String URLs = Url_class.URL+methodname;
			System.out.println(URLs);
			HttpPost httpPost = new HttpPost(URLs);
			StringEntity entityBody = new StringEntity(body, "UTF-8");
			entityBody.setContentType("application/x-www-form-urlencoded");
			httpPost.setEntity(entityBody);

			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
			System.out.println("Post_Recive------>      "+responseText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}
		return responseText;
	}

}
