// Stand-in for xUtils 2.x RequestParams: the same thing as http.d, so it goes wherever a d is expected.
package com.lidroid.xutils.http;

public class RequestParams extends d {
}
