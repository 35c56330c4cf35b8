// Stand-in for the HDImageView view (xyz.zpayh.hdimage.HDImageView): an ImageView that loads a path or URL
// through Glide.
package xyz.zpayh.hdimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class HDImageView extends ImageView {
    public HDImageView(Context context) {
        super(context);
    }

    public HDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        Glide.with(getContext()).load(uri).into(this);
    }
}
