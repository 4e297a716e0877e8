// Stand-in for the image loader's request options base
// (com.bumptech.glide.request.BaseRequestOptions). The stand-in applies no options.
package com.bumptech.glide.request;

public class BaseRequestOptions {
}
