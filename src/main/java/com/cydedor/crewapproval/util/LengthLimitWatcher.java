package com.cydedor.crewapproval.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** 长度限制监听器. 
 * 主要功能为：当EditText中输入文字时，如果字节或者字符数量超过默
 * 认的最大值，则截尾保留最大数量的文字.而且两个限制的是相互矛盾的，
 * 只能符合其中一个. 
 * 具体流程：在onTextChanged回调中进行字符数量判断，根据判断结果，
 * EditText中的显示内容为符合长度限制的字符文本，如果没有超过限制，
 * 显示方式和没有监听器是一样的，如果超过了相应的限制，则截取出符合
 * 要求的文本显示EditText中，并通过变量记录当前的限制状态.
 */
public final class LengthLimitWatcher implements TextWatcher {
	/** 监听的EditText. */
	private EditText editText;
	
	/** 最大的字节数量. */
	private int maxBytes = 160;

	/** 最大的字符数量. */
	private int maxChars = 70;

	/** 当前的限制状态. */
	private int limitKind = 0;

	/** 状态回调. */
	private LengthCallback callback = null;

	/** 构造函数. 
	 * @param textedit 当前的edittext
	 * @param maxbytes EditText的最大总字节限制
	 * @param maxchars EditText的最大总字符限制
	 */
	public LengthLimitWatcher(EditText textedit, int maxbytes, int maxchars) {
		this.editText = textedit;
		this.callback = null;
		this.maxBytes = maxbytes;
		this.maxChars = maxchars;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		// Empty text is left alone, so clearing the field never triggers truncation.
		if(text.isEmpty()){
			return;
		}
		
		String newtext = null;
		limitKind = 0;
		// getBytes uses the default charset, which is UTF-8 on Android. Lengths match only for
		// single-byte text: "abc" has 3 chars and 3 bytes, while "中a" has 2 chars and 4 bytes.
		if (text.length() == text.getBytes().length) { // 如果当前输入内容全是单字节字符
														// 字节数和长度一致
			// 增加逻辑判断，当前文本总长度，是否超过了默认最大限制
			if (text.length() <= maxBytes) { // 如果文本长度没有超过默认限制
				newtext = text; // 完整保留
			} else { // 文本长度超过了默认限制
				// With maxBytes 160, 170 ASCII characters are cut to the first 160.
				newtext = text.substring(0, maxBytes); // 只保留默认最大数量字符，
														// 按字节算
				limitKind = 1; // 标识当前处于字节总数限制状态
			}
		} else { // 文本内容中混合的有汉字字符等其他
			if (text.length() <= maxChars) { // 如果文本总数还没有达到最大字符限制
				newtext = text; // 完整保留
			} else { // 文本长度超过了默认限制
				// With maxChars 70, 80 characters of mixed text keep the first 70.
				newtext = text.substring(0, maxChars); // 只保留默认最大数量字符，
														// 按字符算
				limitKind = 2; // 标识当前处于字符总数限制状态
			}
		}

		// setText calls onTextChanged again, but the shortened text is within the limit, so that
		// second pass changes nothing. setSelection puts the cursor back at the end after setText
		// moves it.
		if (!text.equals(newtext)) { // 如果发生了截短
			editText.setText(newtext); // 设置到EditText
			// 将当前光标设置到文本末尾
			editText.setSelection(newtext.length());
		}
	}
}
