/*
 * Keeps the service endpoint addresses that the app's request classes pass to their get and post
 * calls, so each request class names a constant here instead of building a URL. Almost every
 * constant is HOST joined with a relative page path, so all of them follow whatever HOST resolves
 * to. The two CONN_RDO constants are full literal addresses on a separate payment host and ignore
 * HOST. The class holds no mutable state, and nothing has to be called before its fields are read.
 */
package com.telsario.grapefruitreader.http;

/**
 * Only static constants live here. The two CONN_RDO values are string literals, so they are
 * compile-time constants that javac copies into every class that reads them. The HOST-based values
 * depend on a method call, so they are evaluated once at runtime, when this class is first
 * initialized, and never change after that for the life of the process. REWARD_LIST_URL and
 * NOVEL_REWARD_RANK_URL are built from the same path and so hold equal strings.
 */
public class HttpComm {

	/**
	 * Read from the system property grapefruitreader.host when the class initializes, falling back
	 * to the built-in default when the property is unset. The property must be set before anything
	 * touches HttpComm; setting it later leaves every derived URL as already computed. The default
	 * ends in a slash and none of the paths start with one, so a replacement needs the trailing
	 * slash too. Without it the path is glued onto the last host segment: a host ending in example
	 * would turn LOGIN_URL into one ending exampleuser/login.aspx.
	 */
	private static final String HOST = System.getProperty("grapefruitreader.host", "http://if.novelapp.example/");

	/**
	 * RDO获取验证码的接口
	 */
	public static final String CONN_RDO_GETVERCODE = "http://rdo.paygate.example/VerificationCode.aspx";

	/**
	 * RDO确认支付接口
	 */
	public static final String CONN_RDO_SUBCODE = "http://rdo.paygate.example/ConfirmPayment.aspx";

	/**
	 * 登陆接口
	 */
	public static final String LOGIN_URL = HOST + "user/login.aspx";

	/**
	 * 注册接口
	 */
	public static final String REGISTER_URL = HOST + "User/I/BindPhone.aspx";

	/**
	 * 忘记密码接口
	 */
	public static final String FORGETPWD_URL = HOST + "User/I/ForgetPwd.aspx";

	/**
	 * 获取验证码接口
	 */
	public static final String GET_VCODE_URL = HOST
			+ "User/ValidateCode.aspx";

	/**
	 * 书籍列表
	 */
	public static final String GET_NOVEL_LIST_URL = HOST
			+ "Product/List.aspx";

	/**
	 * 书籍详情
	 */
	public static final String BOOK_DETAIL_URL = HOST + "Product/Detail.aspx";

	/**
	 * 章节列表
	 */
	public static final String CHAPTER_LIST_URL = HOST
			+ "Product/Chapter/List.aspx";

	/**
	 * 获取章节列表范围
	 */
	public static final String CHAPTER_RANGE_URL = HOST
			+ "Product/Chapter/Range.aspx";

	/**
	 * 章节详情
	 */
	public static final String CHAPTER_DETAIL_URL = HOST
			+ "Product/Chapter/Read.aspx";

	/**
	 * 评论列表
	 */
	public static final String COMMENT_LIST_URL = HOST
			+ "Product/Comment/List.aspx";

	/**
	 * 评论详情
	 */
	public static final String COMMENT_DETAIL_URL = HOST
			+ "Product/Comment/Detail.aspx";

	/**
	 * 发送评论
	 */
	public static final String COMMENT_URL = HOST
			+ "Product/Comment/Send.aspx";

	/**
	 * 回复评论列表
	 */
	public static final String REPLY_COMMENT_LIST_URL = HOST
			+ "Product/Comment/Reply/List.aspx";

	/**
	 * 回复评论
	 */
	public static final String REPLY_COMMENT_URL = HOST
			+ "Product/Comment/Reply/Send.aspx";

	/**
	 * 获赞列表
	 */
	public static final String PRAISE_LIST_URL = HOST
			+ "Product/Comment/Good/List.aspx";
	/**
	 * 点赞接口
	 */
	public static final String PRAISE_URL = HOST
			+ "Product/Comment/Good/ModifyStatus.aspx";
	/**
	 * 售书接口
	 */
	public static final String ORDER_NOVEL_URL = HOST
			+ "User/Order/Novel.aspx";

	/**
	 * 打赏接口
	 */
	public static final String REWARD_URL = HOST + "User/Order/Present.aspx";

	/**
	 * 订单详情 单个订单详情
	 */
	public static final String ORDER_DERAIL_URL = HOST
			+ "User/Order/Detail.aspx";

	/**
	 * 打赏道具列表
	 */
	public static final String REWARD_PROPS_LIST_URL = HOST + "Product/Props/List.aspx";

	/**
	 * 打赏道具列表 快捷道具
	 */
	public static final String REWARD_TYPE_LIST_URL = HOST + "product/props/shortcutlist.aspx";

	/**
	 * 打赏列表
	 */
	public static final String REWARD_LIST_URL = HOST + "Rank/Novel/List.aspx";

	/**
	 * 按章购买接口
	 */
	public static final String ORDER_CHAPTER_URL = HOST
			+ "User/Order/Chapter.aspx";

	/**
	 * 获取我的书橱列表
	 */
	public static final String BOOKMARK_LIST_URL = HOST
			+ "User/Bookmark/List.aspx";

	/**
	 * 添加到我的追书接口
	 */
	public static final String BOOKMARK_ADD_URL = HOST
			+ "User/Bookmark/Add.aspx";

	/**
	 * 从我的追书删除接口
	 */
	public static final String BOOKMARK_DELETE_URL = HOST
			+ "User/Bookmark/Delete.aspx";

	/**
	 * 判断追书列表的书籍是否有更新
	 */
	public static final String IS_BOOK_UPDATE_URL = HOST
			+ "Product/CheckList.aspx";

	/**
	 * 获取推荐首页的信息
	 */
	public static final String RECOMMENT_LIST_URL = HOST
			+ "Product/Recommend/List.aspx";
	/**
	 * 获取推荐首页的分类
	 */
	public static final String RECOMMENT_CLASS_URL = HOST
			+ "Product/Recommend/Class/List.aspx";
	/**
	 * 人气搜索
	 */
	public static final String GETKEYWORDS_URL = HOST
			+ "Product/HotSearch/List.aspx";
	/**
	 * 获取阅读历史
	 */
	public static final String READRECORD_LIST_URL = HOST
			+ "Product/Chapter/ReadRecordList.aspx";
	/**
	 * 版本更新接口
	 */
	public static final String VERSON_CHECK_URL = HOST
			+ "User/VersionCheck.aspx";

	/**
	 * 版本更新接口--无用户
	 */
	public static final String VERSON_CHECKNOUSER_URL = HOST
			+ "User/VersionCheckNoUser.aspx";

	/**
	 * 关注接口
	 */
	public static final String ADDFOLLOWER_URL = HOST
			+ "User/Follower/Add.aspx";

	/**
	 * 取消关注接口
	 */
	public static final String CANCELFOLLOWER_URL = HOST
			+ "User/Follower/Cancel.aspx";

	/**
	 * 获取关注列表接口
	 */
	public static final String GETFOLLOWER_URL = HOST
			+ "User/Follower/List.aspx";
	/**
	 * 获粉丝列表接口
	 */
	public static final String GETFANS_URL = HOST + "User/Fans/List.aspx";

	/**
	 * 修改性别
	 */
	public static final String CHANGE_SEX_URL = HOST
			+ "User/I/UpdateSex.aspx";

	/**
	 * 修改头像
	 */
	public static final String CHANGE_ICON_URL = HOST
			+ "User/I/UpdateIcon.aspx";
	/**
	 * 修改昵称
	 */
	public static final String CHANGE_NICKNAME_URL = HOST
			+ "User/I/UpdateNickName.aspx";

	/**
	 * 修改所在地
	 */
	public static final String CHANGE_CITY_URL = HOST
			+ "User/I/UpdateCity.aspx";

	/**
	 * 修改个性签名
	 */
	public static final String CHANGE_INTRODUCE_URL = HOST
			+ "User/I/UpdateIntroduce.aspx";

	/**
	 * 充值列表
	 */
	public static final String ADDMONEY_URL = HOST + "User/Order/List.aspx";

	/**
	 * 消费记录（剩余币值）
	 */
	public static final String COSTLIST_URL = HOST
			+ "User/Order/ConsumeList.aspx";

	/**
	 * 个推同步
	 */
	public static final String GETUISYNC_URL = HOST + "User/GeTuiSync.aspx";

	/**
	 * 资费列表
	 */
	public static final String GET_FEE_LIST_URL = HOST
			+ "user/order/feelist.aspx";
	/**
	 * 获取服务端的系统时间
	 */

	public static final String SERVICE_SYSTEM_TIME = HOST
			+ "Product/GetTime.aspx";

	/**
	 * 第三方绑定
	 */
	public static final String THIRD_BIND_URL = HOST + "User/Auth/List.aspx";

	/**
	 * 第三方登录
	 */
	public static final String THIRD_AUTH_LOGIN_URL = HOST + "User/Auth/Login.aspx";

	/**
	 * 第三方注册
	 */
	public static final String THIRD_AUTH_REGISTER_URL =  HOST+"User/Auth/SecondReg.aspx";

	/*第三方二次注册用户*/
	public static final String SECONDREGUSER_URL = HOST+"User/Auth/SecondRegUser.aspx";


	/**
	 * 获取用户信息
	 */
	public static final String GET_USERINFO_URL = HOST + "User/I/Detail.aspx";

	/**
	 * 用户详情
	 */
	public static final String USER_INFO_URL = HOST + "User/Detail.aspx";

	/**
	 * 作者打赏排行
	 */

	public static final String AUTHOR_REWARD_RANK_URL = HOST + "Rank/Author/List.aspx";
	/**
	 * 单本书打赏排行
	 */
	public static final String NOVEL_REWARD_RANK_URL = HOST + "Rank/Novel/List.aspx";

	/**
	 * 用户打赏排行
	 */

	public static final String USER_REWARD_RANK_URL = HOST + "Rank/User/List.aspx";

	/**
	 * 生成支付订单接口
	 */
	public static final String GET_PAY_ODER_URL = HOST + "User/Order/Generate.aspx";

	/**
	 * 直接支付回调接口
	 */
	public static final String PAYNOW_NOTIFY_URL = HOST + "User/Order/PayNow/Notify.aspx";
	/**
	 * 支付宝支付回调接口
	 */
	public static final String ALIPAY_CALLBACK = HOST + "User/Order/Alipay/Notify_2_0.aspx";

	/**
	 * 微信支付回调接口
	 */
	public static final String WEICHAT_CALLBACK_URL = HOST + "User/Order/WeChat/Notify.aspx";

	/**
	 * 获取 提醒列表
	 */
	public static final String REMIND_LIST_URL = HOST + "User/Remind/List.aspx";

	/**
	 * 推送 上线
	 */
	public static final String ONLINE_URL = HOST + "User/Push/Present/Online.aspx";

	/**
	 * 推送 下线
	 */
	public static final String OFFLINE_URL = HOST + "User/Push/Present/Offline.aspx";

	/**
	 * 获取 扫描二维码
	 */
	public static final String QRCODE_SCANNER_URL = HOST + "User/Auth/Qr/Scanning.aspx";

	/**
	 * 获取 二维码登录确认状态
	 */
	public static final String QRCODE_STATE_URL = HOST + "User/Auth/Qr/ConfirmWait.aspx";

	/**
	 * 获取 确认登录
	 */
	public static final String QRCODE_LOGIN_URL = HOST + "User/Auth/Qr/ConfirmLogin.aspx";

	/**
	 * 获取 未读消息数字
	 */
	public static final String UNREAD_REMIND_COUNTS_URL = HOST + "User/Remind/GetUnReadCount.aspx";


	/**
	 * 获取红包列表
	 */
	public static final String REDPACKET_LIST = HOST + "RedPacket/List.aspx";

	/**
	 * 获取红包详细信息
	 */
	public static final String REDPACKET_DETAIL = HOST + "RedPacket/Detail.aspx";

	/**
	 * 打开红包
	 */
	public static final String REDPACKET_OPEN = HOST + "RedPacket/Open/Update.aspx";
	/**
	 * 获取可打开的红包列表
	 */
	public static final String REDPACKET_OPEN_LIST = HOST + "RedPacket/Open/List.aspx";
	/**
	 * 获取用户的红包列表
	 */
	public static final String REDPACKET_USER_LIST = HOST + "RedPacket/User/List.aspx";

}
