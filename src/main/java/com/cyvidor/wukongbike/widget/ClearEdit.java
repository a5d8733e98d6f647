/*
 * A compound input row that inflates a label, an EditText, a clear icon and a password-visibility
 * icon into itself. XML attributes set the label, the hint, the input type (0 text, 1 number, 2
 * password) and the maximum length; they are read once in the constructor before the views are set
 * up. A text watcher shows the clear icon whenever there is text and the visibility icon only for
 * the password type. Clicking the icons empties the field or switches between masked and plain
 * text. getEditText returns the current input to callers.
 */
package com.cyvidor.wukongbike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvidor.wukongbike.R;

/**
 * 输入框模块
 * 1. 具有清空用户输入数据
 * 2. 具有设置输入框  密码直接显示
 * 3. 设计 输入类型
 *    数字 小写字符(待扩展)
 */

public class ClearEdit  extends LinearLayout implements  TextWatcher,View.OnClickListener{

    private TextView lableTv;
    private EditText editTv;
    private ImageView clearIv,seeIv;
    private Context      context;
    private String       lableText,editHint;
    /**
     * False at start, matching the masked transformation set for the password type.
     */
    private boolean isShowPasswd;
    private View contentView;

    private int   inputType;  //输入的类型
    private int   maxLenth;   //输入的长度

    private static final int INPUT_TYPE_STR    = 0; //字符类型
    private static final int INPUT_TYPE_NUMBER = 1; //数字类型
    private static final int INPUT_TYPE_PASSWD = 2; //密码类型


    public ClearEdit(Context context) {
        this(context,null);
    }

    public ClearEdit(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.context  = mContext;
        // The attributes are read before initView, which applies them; initAttrValue recycles the
        // TypedArray once it has read it.
        initAttrValue(mContext.obtainStyledAttributes(attrs,R.styleable.ClearEdit));
        initView();
    }

    /**
     * 初始化属性值。
     * @param typedArray
     */
    private void initAttrValue(TypedArray typedArray) {
            // lableTextSize is not read. Defaults are plain text and a 20-character limit.
            lableText = typedArray.getString(R.styleable.ClearEdit_lableText);
            editHint  = typedArray.getString(R.styleable.ClearEdit_lableTextHint);
            inputType = typedArray.getInteger(R.styleable.ClearEdit_lableType,INPUT_TYPE_STR);
            maxLenth  = typedArray.getInteger(R.styleable.ClearEdit_lableTypeMaxLength,20);
            typedArray.recycle();
    }


    private void initView() {
        this.contentView = LayoutInflater.from(context)
                .inflate(R.layout.widget_edit_input,this,true);

        lableTv = (TextView) contentView.findViewById(R.id.lable_tv);
        editTv  = (EditText) contentView.findViewById(R.id.editText);
        seeIv   = (ImageView) contentView.findViewById(R.id.passwd_see);
        clearIv = (ImageView) contentView.findViewById(R.id.edit_clear);

        lableTv.setText(lableText);
        editTv.setHint(editHint);
        clearIv.setOnClickListener(this);
        seeIv.setOnClickListener(this);
        // Both icons start hidden but keep their space, because INVISIBLE is not GONE.
        clearIv .setVisibility(View.INVISIBLE);
        seeIv.setVisibility(View.INVISIBLE);

        // Any other type value leaves the EditText with the input type set in the layout.
        if (INPUT_TYPE_STR == inputType){
            editTv.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if (INPUT_TYPE_NUMBER == inputType ){
            editTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if (INPUT_TYPE_PASSWD == inputType){
            editTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Replaces any filters from the layout. With the default limit of 20, a 21st character is
        // rejected.
        editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});
        editTv.addTextChangedListener(this);
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the clear button's setText(""), which hides both icons
        // again.
        if (s.length() > 0){
            clearIv .setVisibility(View.VISIBLE);
            if (INPUT_TYPE_PASSWD == inputType){
                seeIv.setVisibility(View.VISIBLE);
            }else {
                seeIv.setVisibility(View.INVISIBLE);
            }
        }else {
            clearIv.setVisibility(View.INVISIBLE);
            if (seeIv.getVisibility() == View.VISIBLE)
                seeIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.passwd_see: //密码的显示与隐藏
                // The toggle state is kept when the field is cleared, so retyped text appears in
                // the last chosen mode.
                if (isShowPasswd){
                    isShowPasswd = false;
                    seeIv.setImageResource(R.drawable.icon_see_off);
                    editTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else{
                    isShowPasswd = true;
                    seeIv.setImageResource(R.drawable.icon_see);
                    // HideReturnsTransformationMethod shows the characters as typed.
                    editTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.edit_clear:
                editTv.setText("");
                break;
        }
    }

    public String getEditText(){
        // Returns an empty string when nothing has been typed.
        return editTv.getText().toString();
    }
}
