/*
 * Groups integer constants into ten nested holder classes, one per resource kind, and every field
 * is a public static final int. Across all ten holders the values run from 1 to 728 and each
 * number is used exactly once, in disjoint blocks that rise from anim (1 to 4) up to styleable
 * (672 to 728), even though the holders appear in the file in roughly the reverse order. Within a
 * holder, fields are ordered by comparing their names as text, and values climb by one in that
 * order. Since each field is a constant variable, callers compile its number into their own code
 * and may use it in switch labels or annotation arguments. No method, shared state or call order
 * is involved.
 */
package com.zhy.http.okhttp;

/**
 * Resource ids of this library module as compile-time constants.
 */
public final class R2 {

    /**
     * Every field below is a constant variable. Code that reads style.Dialog gets 667 compiled
     * straight into it, and that read does not initialize this class. If a value here changes,
     * callers compiled earlier keep the old number until they are rebuilt. Because all 728 values
     * are distinct, one switch may mix constants from several holders without a duplicate case
     * label.
     */
    public static final class style {
        /**
         * AnimationActivity takes 662, one past string.zero at 661, so the string and style blocks
         * meet without a gap. Uppercase-initial names sort before lowercase ones, which is why
         * processDialog ends the block at 671. If case were ignored it would fall just ahead of
         * ProgressHUD.
         */
        public static final int AnimationActivity = 662;
        public static final int ButtonBlue = 663;
        public static final int ButtonBlueRadiusLight = 664;
        public static final int ButtonGreyLight = 665;
        public static final int ButtonMinBlue = 666;
        public static final int Dialog = 667;
        public static final int DialogTheme = 668;
        public static final int ProgressHUD = 669;
        public static final int Splash = 670;
        public static final int processDialog = 671;
    }
    /**
     * Holds 57 constants, 672 to 728, the highest values in the file, each named in the form
     * Owner_attribute. Each is a different int from the attr constant with the matching attribute
     * name. For example, PasswordInputView_borderColor is 708 while attr.borderColor is 5, so one
     * cannot stand in for the other wherever ints are compared.
     */
    public static final class styleable {
        /**
         * Entries are grouped by owner because the owner prefix leads each name. CircleImageView
         * comes first because Ci sorts before Co, and Co sorts before F, L, P, R and S.
         */
        public static final int CircleImageView_border_color = 672;
        public static final int CircleImageView_border_overlay = 673;
        public static final int CircleImageView_border_width = 674;
        public static final int CountDownButton_format = 675;
        public static final int CountDownButton_secondInFuture = 676;
        /**
         * The ten FlexibleRatingBar entries run 677 to 686. Within each colour group, the Off and
         * On forms come before the Pressed forms because O sorts before P, and Off precedes On
         * because f sorts before n.
         */
        public static final int FlexibleRatingBar_colorFillOff = 677;
        public static final int FlexibleRatingBar_colorFillOn = 678;
        public static final int FlexibleRatingBar_colorFillPressedOff = 679;
        public static final int FlexibleRatingBar_colorFillPressedOn = 680;
        public static final int FlexibleRatingBar_colorOutlineOff = 681;
        public static final int FlexibleRatingBar_colorOutlineOn = 682;
        public static final int FlexibleRatingBar_colorOutlinePressed = 683;
        public static final int FlexibleRatingBar_polygonRotation = 684;
        public static final int FlexibleRatingBar_polygonVertices = 685;
        public static final int FlexibleRatingBar_strokeWidth = 686;
        /**
         * LabelsView is the largest owner group, with 21 entries from 687 to 707. labelTextPadding
         * (693) precedes its Bottom, Left, Right and Top variants because a name that is a prefix
         * of another sorts first.
         */
        public static final int LabelsView_isIndicator = 687;
        public static final int LabelsView_isTextBold = 688;
        public static final int LabelsView_labelBackground = 689;
        public static final int LabelsView_labelGravity = 690;
        public static final int LabelsView_labelTextColor = 691;
        public static final int LabelsView_labelTextHeight = 692;
        public static final int LabelsView_labelTextPadding = 693;
        public static final int LabelsView_labelTextPaddingBottom = 694;
        public static final int LabelsView_labelTextPaddingLeft = 695;
        public static final int LabelsView_labelTextPaddingRight = 696;
        public static final int LabelsView_labelTextPaddingTop = 697;
        public static final int LabelsView_labelTextSize = 698;
        public static final int LabelsView_labelTextWidth = 699;
        public static final int LabelsView_lineMargin = 700;
        public static final int LabelsView_maxColumns = 701;
        public static final int LabelsView_maxLines = 702;
        public static final int LabelsView_maxSelect = 703;
        public static final int LabelsView_minSelect = 704;
        public static final int LabelsView_selectType = 705;
        public static final int LabelsView_singleLine = 706;
        public static final int LabelsView_wordMargin = 707;
        /**
         * The six PasswordInputView entries, 708 to 713, share attribute names with attr constants
         * 5, 6, 7, 46, 47 and 48. Each styleable value is still its own distinct number.
         */
        public static final int PasswordInputView_borderColor = 708;
        public static final int PasswordInputView_borderRadius = 709;
        public static final int PasswordInputView_borderWidth = 710;
        public static final int PasswordInputView_passwordColor = 711;
        public static final int PasswordInputView_passwordLength = 712;
        public static final int PasswordInputView_passwordWidth = 713;
        /**
         * roundColor precedes roundProgressColor because C sorts before P. The matching attr names
         * keep the same relative order at 51 and 52.
         */
        public static final int RoundProgress_roundColor = 714;
        public static final int RoundProgress_roundProgressColor = 715;
        public static final int RoundProgress_roundWidth = 716;
        /**
         * In SelectCheckGroup, column (717) comes first and row (724) comes last, with
         * isSingleSelected and the underscore-separated item_ names between them, all by plain
         * character order.
         */
        public static final int SelectCheckGroup_column = 717;
        public static final int SelectCheckGroup_isSingleSelected = 718;
        public static final int SelectCheckGroup_item_horizontal_padding = 719;
        public static final int SelectCheckGroup_item_horizontal_space = 720;
        public static final int SelectCheckGroup_item_text_size = 721;
        public static final int SelectCheckGroup_item_vertical_padding = 722;
        public static final int SelectCheckGroup_item_vertical_space = 723;
        public static final int SelectCheckGroup_row = 724;
        /**
         * The card_ entries close the block at 725 to 728 because their owner prefix starts with a
         * lowercase letter, and every lowercase letter sorts after all uppercase ones.
         * card_yOffsetStep holds 728, the largest value anywhere in the file.
         */
        public static final int card_bottomMarginTop = 725;
        public static final int card_itemMarginTop = 726;
        public static final int card_widthHeightRate = 727;
        public static final int card_yOffsetStep = 728;
    }
    /**
     * Holds thirty-seven constants, 625 to 661. alert_dialog (625) precedes alert_dialog_cancel
     * and alert_dialog_ok, and alphabet_and_number precedes its _dot and _password forms, because
     * a name that is a prefix of another sorts first.
     */
    public static final class string {
        public static final int alert_dialog = 625;
        public static final int alert_dialog_cancel = 626;
        public static final int alert_dialog_ok = 627;
        public static final int alphabet_and_number = 628;
        public static final int alphabet_and_number_dot = 629;
        public static final int alphabet_and_number_password = 630;
        public static final int camera = 631;
        public static final int default_file_name = 632;
        /**
         * The six errcode_ entries are consecutive, 633 to 638, because they share a prefix. A
         * constant's position here reflects only where its name sorts.
         */
        public static final int errcode_cancel = 633;
        public static final int errcode_deny = 634;
        public static final int errcode_send_fail = 635;
        public static final int errcode_success = 636;
        public static final int errcode_unknown = 637;
        public static final int errcode_unsupported = 638;
        public static final int get_code = 639;
        public static final int i_know = 640;
        public static final int loading = 641;
        public static final int location_description_title = 642;
        public static final int location_description_why_we_need_the_permission = 643;
        public static final int main_item_face_bank_cards = 644;
        public static final int main_item_face_delete = 645;
        public static final int main_item_face_id_cards = 646;
        /**
         * number50 sits between the main_item_ names and permission purely by spelling. Its int is
         * 647, not 50, as with every constant here whose name contains a number.
         */
        public static final int number50 = 647;
        public static final int permission = 648;
        public static final int play = 649;
        public static final int qr_name = 650;
        public static final int record = 651;
        public static final int stop = 652;
        public static final int stop_playback = 653;
        public static final int stop_recording = 654;
        public static final int storage_description_title = 655;
        public static final int storage_description_why_we_need_the_permission = 656;
        public static final int text_load_error = 657;
        public static final int text_load_more = 658;
        public static final int text_no_more = 659;
        public static final int title_activity_history_order = 660;
        /**
         * zero holds 661, not 0, and closes the string block.
         */
        public static final int zero = 661;
    }
    /**
     * The smallest block, with six constants from 619 to 624, whose values fall between the id and
     * string blocks.
     */
    public static final class layout {
        public static final int activity_capture = 619;
        public static final int dialog_agree = 620;
        public static final int dialog_button = 621;
        public static final int dialog_loading = 622;
        public static final int layout_foot = 623;
        public static final int recycler_footer_new = 624;
    }
    /**
     * Holds thirty-four constants, 585 to 618. The all-capital names come first because uppercase
     * letters sort before lowercase ones. They are ordinary ints like the rest, 585 to 588.
     */
    public static final class id {
        public static final int MULTI = 585;
        public static final int NONE = 586;
        public static final int SINGLE = 587;
        /**
         * SINGLE_IRREVOCABLY follows SINGLE because the shorter name is its prefix.
         */
        public static final int SINGLE_IRREVOCABLY = 588;
        public static final int capture_container = 589;
        public static final int capture_crop_view = 590;
        public static final int capture_imageview_back = 591;
        public static final int capture_mask_bottom = 592;
        public static final int capture_mask_left = 593;
        public static final int capture_mask_right = 594;
        public static final int capture_mask_top = 595;
        public static final int capture_preview = 596;
        public static final int capture_scan_line = 597;
        public static final int content = 598;
        /**
         * decode, decode_failed and decode_succeeded take 599, 600 and 601, with the bare name
         * first for the same prefix reason.
         */
        public static final int decode = 599;
        public static final int decode_failed = 600;
        public static final int decode_succeeded = 601;
        /**
         * fill_parent (602), match_parent (605) and wrap_content (618) are ordinary id constants.
         * They sit apart from one another because other names sort between them.
         */
        public static final int fill_parent = 602;
        public static final int footer_container = 603;
        public static final int loading_process_dialog_progressBar = 604;
        public static final int match_parent = 605;
        public static final int ok_bt = 606;
        public static final int progressbar = 607;
        public static final int quit = 608;
        public static final int restart_preview = 609;
        public static final int return_scan_result = 610;
        /**
         * tag_key_data and tag_key_position take consecutive values 611 and 612, so the two never
         * compare equal.
         */
        public static final int tag_key_data = 611;
        public static final int tag_key_position = 612;
        /**
         * tv_cancle precedes tv_message, tv_msg, tv_ok and tv_title by letter order. tv_message
         * comes before tv_msg because e sorts before s.
         */
        public static final int tv_cancle = 613;
        public static final int tv_message = 614;
        public static final int tv_msg = 615;
        public static final int tv_ok = 616;
        public static final int tv_title = 617;
        public static final int wrap_content = 618;
    }
    /**
     * Holds forty-seven constants, 538 to 584. Names that embed digits are ordered as text.
     * information_pop (551) comes first. The pop1 to pop3 forms (552 to 554) come next because a
     * digit sorts before an underscore. information_pop_10 (555) then precedes _12, _18 and _20.
     */
    public static final class drawable {
        public static final int avatar = 538;
        public static final int back_blue = 539;
        public static final int bg_one = 540;
        public static final int bg_radius_white = 541;
        public static final int bt_radius_white = 542;
        public static final int btn_back_normal = 543;
        public static final int btn_back_press = 544;
        public static final int common_indicator_bg = 545;
        public static final int default_label_bg = 546;
        public static final int dialog_style_xml_color = 547;
        public static final int icon_error = 548;
        public static final int icon_place = 549;
        public static final int index_radius_img = 550;
        public static final int information_pop = 551;
        public static final int information_pop1 = 552;
        public static final int information_pop2 = 553;
        public static final int information_pop3 = 554;
        public static final int information_pop_10 = 555;
        public static final int information_pop_12 = 556;
        public static final int information_pop_18 = 557;
        public static final int information_pop_20 = 558;
        public static final int qr_code_bg = 559;
        /**
         * The radius family spans 560 to 578. radius30_stroke_blue leads it because the digit 3
         * sorts before the underscore, and radius_white_10, _20 and _bg come last.
         */
        public static final int radius30_stroke_blue = 560;
        public static final int radius_black = 561;
        public static final int radius_black_bg = 562;
        public static final int radius_blue = 563;
        public static final int radius_de3227_30 = 564;
        public static final int radius_f1f1f1_30 = 565;
        public static final int radius_grey1 = 566;
        public static final int radius_grey2 = 567;
        public static final int radius_grey_bf = 568;
        public static final int radius_grey_bg = 569;
        public static final int radius_img = 570;
        public static final int radius_stroke_b0 = 571;
        public static final int radius_stroke_black = 572;
        public static final int radius_stroke_grey = 573;
        public static final int radius_stroke_orange = 574;
        public static final int radius_stroke_white = 575;
        public static final int radius_white_10 = 576;
        public static final int radius_white_20 = 577;
        public static final int radius_white_bg = 578;
        public static final int rb_selector_bg = 579;
        public static final int rb_selector_pollen = 580;
        public static final int scan_line = 581;
        public static final int selector_capture_back = 582;
        public static final int shadow = 583;
        public static final int simple_splitter = 584;
    }
    /**
     * The largest block, with 435 constants from 103 to 537. Ordering follows the name as text,
     * not the number spelled in it. dp_10 (111) is followed by dp_100 through dp_109 before dp_11
     * (122), and dp_2 (222) has a larger value than dp_199 (220). No size can be read from a
     * constant's int.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 103;
        public static final int activity_vertical_margin = 104;
        public static final int btn_height = 105;
        public static final int btn_height4 = 106;
        /**
         * dp_0, dp_0_1 and dp_0_5 take 107 to 109. The underscore forms sort after the bare dp_0,
         * which is their prefix, and before dp_1 because 0 sorts before 1.
         */
        public static final int dp_0 = 107;
        public static final int dp_0_1 = 108;
        public static final int dp_0_5 = 109;
        public static final int dp_1 = 110;
        public static final int dp_10 = 111;
        public static final int dp_100 = 112;
        public static final int dp_101 = 113;
        public static final int dp_102 = 114;
        public static final int dp_103 = 115;
        public static final int dp_104 = 116;
        public static final int dp_105 = 117;
        public static final int dp_106 = 118;
        public static final int dp_107 = 119;
        public static final int dp_108 = 120;
        public static final int dp_109 = 121;
        /**
         * dp_11 is 122 because the ten dp_10x names took 112 to 121 ahead of it.
         */
        public static final int dp_11 = 122;
        public static final int dp_110 = 123;
        public static final int dp_111 = 124;
        public static final int dp_112 = 125;
        public static final int dp_113 = 126;
        public static final int dp_114 = 127;
        public static final int dp_115 = 128;
        public static final int dp_116 = 129;
        public static final int dp_117 = 130;
        public static final int dp_118 = 131;
        public static final int dp_119 = 132;
        public static final int dp_12 = 133;
        public static final int dp_120 = 134;
        public static final int dp_121 = 135;
        public static final int dp_122 = 136;
        public static final int dp_123 = 137;
        public static final int dp_124 = 138;
        public static final int dp_125 = 139;
        public static final int dp_126 = 140;
        public static final int dp_127 = 141;
        public static final int dp_128 = 142;
        public static final int dp_129 = 143;
        public static final int dp_13 = 144;
        public static final int dp_130 = 145;
        public static final int dp_131 = 146;
        public static final int dp_132 = 147;
        public static final int dp_133 = 148;
        public static final int dp_134 = 149;
        public static final int dp_135 = 150;
        public static final int dp_136 = 151;
        public static final int dp_137 = 152;
        public static final int dp_138 = 153;
        public static final int dp_139 = 154;
        public static final int dp_14 = 155;
        public static final int dp_140 = 156;
        public static final int dp_141 = 157;
        public static final int dp_142 = 158;
        public static final int dp_143 = 159;
        public static final int dp_144 = 160;
        public static final int dp_145 = 161;
        public static final int dp_146 = 162;
        public static final int dp_147 = 163;
        public static final int dp_148 = 164;
        public static final int dp_149 = 165;
        public static final int dp_15 = 166;
        public static final int dp_150 = 167;
        public static final int dp_151 = 168;
        public static final int dp_152 = 169;
        public static final int dp_153 = 170;
        public static final int dp_154 = 171;
        public static final int dp_155 = 172;
        public static final int dp_156 = 173;
        public static final int dp_157 = 174;
        public static final int dp_158 = 175;
        public static final int dp_159 = 176;
        public static final int dp_16 = 177;
        public static final int dp_160 = 178;
        public static final int dp_161 = 179;
        public static final int dp_162 = 180;
        public static final int dp_163 = 181;
        public static final int dp_164 = 182;
        public static final int dp_165 = 183;
        public static final int dp_166 = 184;
        public static final int dp_167 = 185;
        public static final int dp_168 = 186;
        public static final int dp_169 = 187;
        public static final int dp_17 = 188;
        public static final int dp_170 = 189;
        public static final int dp_171 = 190;
        public static final int dp_172 = 191;
        public static final int dp_173 = 192;
        public static final int dp_174 = 193;
        public static final int dp_175 = 194;
        public static final int dp_176 = 195;
        public static final int dp_177 = 196;
        public static final int dp_178 = 197;
        public static final int dp_179 = 198;
        public static final int dp_18 = 199;
        public static final int dp_180 = 200;
        public static final int dp_181 = 201;
        public static final int dp_182 = 202;
        public static final int dp_183 = 203;
        public static final int dp_184 = 204;
        public static final int dp_185 = 205;
        public static final int dp_186 = 206;
        public static final int dp_187 = 207;
        public static final int dp_188 = 208;
        public static final int dp_189 = 209;
        public static final int dp_19 = 210;
        public static final int dp_190 = 211;
        public static final int dp_191 = 212;
        public static final int dp_192 = 213;
        public static final int dp_193 = 214;
        public static final int dp_194 = 215;
        public static final int dp_195 = 216;
        public static final int dp_196 = 217;
        public static final int dp_197 = 218;
        public static final int dp_198 = 219;
        public static final int dp_199 = 220;
        /**
         * dp_1_5 (221) lands after dp_199 and before dp_2 because the underscore sorts after every
         * digit. The same rule puts dp_2_5 after dp_299, dp_3_5 after dp_39 and dp_4_5 after
         * dp_49.
         */
        public static final int dp_1_5 = 221;
        /**
         * dp_2 is 222, two more than dp_199, because every dp_1 name sorts ahead of it.
         */
        public static final int dp_2 = 222;
        public static final int dp_20 = 223;
        public static final int dp_200 = 224;
        public static final int dp_201 = 225;
        public static final int dp_202 = 226;
        public static final int dp_203 = 227;
        public static final int dp_204 = 228;
        public static final int dp_205 = 229;
        public static final int dp_206 = 230;
        public static final int dp_207 = 231;
        public static final int dp_208 = 232;
        public static final int dp_209 = 233;
        public static final int dp_21 = 234;
        public static final int dp_210 = 235;
        public static final int dp_211 = 236;
        public static final int dp_212 = 237;
        public static final int dp_213 = 238;
        public static final int dp_214 = 239;
        public static final int dp_215 = 240;
        public static final int dp_216 = 241;
        public static final int dp_217 = 242;
        public static final int dp_218 = 243;
        public static final int dp_219 = 244;
        public static final int dp_22 = 245;
        public static final int dp_220 = 246;
        public static final int dp_221 = 247;
        public static final int dp_222 = 248;
        public static final int dp_223 = 249;
        public static final int dp_224 = 250;
        public static final int dp_225 = 251;
        public static final int dp_226 = 252;
        public static final int dp_227 = 253;
        public static final int dp_228 = 254;
        public static final int dp_229 = 255;
        public static final int dp_23 = 256;
        public static final int dp_230 = 257;
        public static final int dp_231 = 258;
        public static final int dp_232 = 259;
        public static final int dp_233 = 260;
        public static final int dp_234 = 261;
        public static final int dp_235 = 262;
        public static final int dp_236 = 263;
        public static final int dp_237 = 264;
        public static final int dp_238 = 265;
        public static final int dp_239 = 266;
        public static final int dp_24 = 267;
        public static final int dp_240 = 268;
        public static final int dp_241 = 269;
        public static final int dp_242 = 270;
        public static final int dp_243 = 271;
        public static final int dp_244 = 272;
        public static final int dp_245 = 273;
        public static final int dp_246 = 274;
        public static final int dp_247 = 275;
        public static final int dp_248 = 276;
        public static final int dp_249 = 277;
        public static final int dp_25 = 278;
        public static final int dp_250 = 279;
        public static final int dp_251 = 280;
        public static final int dp_252 = 281;
        public static final int dp_253 = 282;
        public static final int dp_254 = 283;
        public static final int dp_255 = 284;
        public static final int dp_256 = 285;
        public static final int dp_257 = 286;
        public static final int dp_258 = 287;
        public static final int dp_259 = 288;
        public static final int dp_26 = 289;
        public static final int dp_260 = 290;
        public static final int dp_261 = 291;
        public static final int dp_262 = 292;
        public static final int dp_263 = 293;
        public static final int dp_264 = 294;
        public static final int dp_265 = 295;
        public static final int dp_266 = 296;
        public static final int dp_267 = 297;
        public static final int dp_268 = 298;
        public static final int dp_269 = 299;
        public static final int dp_27 = 300;
        public static final int dp_270 = 301;
        public static final int dp_271 = 302;
        public static final int dp_272 = 303;
        public static final int dp_273 = 304;
        public static final int dp_274 = 305;
        public static final int dp_275 = 306;
        public static final int dp_276 = 307;
        public static final int dp_277 = 308;
        public static final int dp_278 = 309;
        public static final int dp_279 = 310;
        public static final int dp_28 = 311;
        public static final int dp_280 = 312;
        public static final int dp_281 = 313;
        public static final int dp_282 = 314;
        public static final int dp_283 = 315;
        public static final int dp_284 = 316;
        public static final int dp_285 = 317;
        public static final int dp_286 = 318;
        public static final int dp_287 = 319;
        public static final int dp_288 = 320;
        public static final int dp_289 = 321;
        public static final int dp_29 = 322;
        public static final int dp_290 = 323;
        public static final int dp_291 = 324;
        public static final int dp_292 = 325;
        public static final int dp_293 = 326;
        public static final int dp_294 = 327;
        public static final int dp_295 = 328;
        public static final int dp_296 = 329;
        public static final int dp_297 = 330;
        public static final int dp_298 = 331;
        public static final int dp_299 = 332;
        public static final int dp_2_5 = 333;
        public static final int dp_3 = 334;
        public static final int dp_30 = 335;
        public static final int dp_300 = 336;
        public static final int dp_301 = 337;
        public static final int dp_302 = 338;
        public static final int dp_303 = 339;
        public static final int dp_304 = 340;
        public static final int dp_305 = 341;
        public static final int dp_306 = 342;
        public static final int dp_307 = 343;
        public static final int dp_308 = 344;
        public static final int dp_309 = 345;
        public static final int dp_31 = 346;
        public static final int dp_310 = 347;
        public static final int dp_311 = 348;
        public static final int dp_312 = 349;
        public static final int dp_313 = 350;
        public static final int dp_314 = 351;
        public static final int dp_315 = 352;
        public static final int dp_316 = 353;
        public static final int dp_317 = 354;
        public static final int dp_318 = 355;
        public static final int dp_319 = 356;
        public static final int dp_32 = 357;
        public static final int dp_320 = 358;
        public static final int dp_321 = 359;
        public static final int dp_322 = 360;
        public static final int dp_323 = 361;
        public static final int dp_324 = 362;
        public static final int dp_325 = 363;
        public static final int dp_326 = 364;
        public static final int dp_327 = 365;
        public static final int dp_328 = 366;
        public static final int dp_329 = 367;
        public static final int dp_33 = 368;
        public static final int dp_330 = 369;
        public static final int dp_331 = 370;
        public static final int dp_332 = 371;
        public static final int dp_333 = 372;
        public static final int dp_334 = 373;
        public static final int dp_335 = 374;
        public static final int dp_336 = 375;
        public static final int dp_337 = 376;
        public static final int dp_338 = 377;
        public static final int dp_339 = 378;
        public static final int dp_34 = 379;
        public static final int dp_340 = 380;
        public static final int dp_341 = 381;
        public static final int dp_342 = 382;
        public static final int dp_343 = 383;
        public static final int dp_344 = 384;
        public static final int dp_345 = 385;
        public static final int dp_346 = 386;
        public static final int dp_347 = 387;
        public static final int dp_348 = 388;
        public static final int dp_349 = 389;
        public static final int dp_35 = 390;
        public static final int dp_350 = 391;
        public static final int dp_351 = 392;
        public static final int dp_352 = 393;
        public static final int dp_353 = 394;
        public static final int dp_354 = 395;
        public static final int dp_355 = 396;
        public static final int dp_356 = 397;
        public static final int dp_357 = 398;
        public static final int dp_358 = 399;
        public static final int dp_359 = 400;
        public static final int dp_36 = 401;
        public static final int dp_360 = 402;
        /**
         * After dp_360 the spelled numbers become sparse, jumping to 365, 370, 400 and beyond. The
         * values stay consecutive, though: dp_360 is 402 and dp_365 is 403, so a gap in names
         * never leaves a gap in values.
         */
        public static final int dp_365 = 403;
        public static final int dp_37 = 404;
        public static final int dp_370 = 405;
        public static final int dp_38 = 406;
        public static final int dp_39 = 407;
        public static final int dp_3_5 = 408;
        public static final int dp_4 = 409;
        public static final int dp_40 = 410;
        public static final int dp_400 = 411;
        public static final int dp_41 = 412;
        public static final int dp_410 = 413;
        public static final int dp_42 = 414;
        public static final int dp_422 = 415;
        public static final int dp_43 = 416;
        public static final int dp_44 = 417;
        public static final int dp_45 = 418;
        public static final int dp_46 = 419;
        public static final int dp_47 = 420;
        public static final int dp_472 = 421;
        public static final int dp_48 = 422;
        public static final int dp_49 = 423;
        public static final int dp_4_5 = 424;
        public static final int dp_5 = 425;
        public static final int dp_50 = 426;
        public static final int dp_500 = 427;
        public static final int dp_51 = 428;
        public static final int dp_52 = 429;
        public static final int dp_53 = 430;
        public static final int dp_54 = 431;
        public static final int dp_55 = 432;
        public static final int dp_56 = 433;
        public static final int dp_57 = 434;
        public static final int dp_58 = 435;
        public static final int dp_59 = 436;
        public static final int dp_6 = 437;
        public static final int dp_60 = 438;
        public static final int dp_600 = 439;
        public static final int dp_61 = 440;
        public static final int dp_62 = 441;
        public static final int dp_63 = 442;
        public static final int dp_64 = 443;
        public static final int dp_640 = 444;
        public static final int dp_65 = 445;
        public static final int dp_66 = 446;
        public static final int dp_67 = 447;
        public static final int dp_68 = 448;
        public static final int dp_69 = 449;
        public static final int dp_7 = 450;
        public static final int dp_70 = 451;
        public static final int dp_71 = 452;
        public static final int dp_72 = 453;
        public static final int dp_720 = 454;
        public static final int dp_73 = 455;
        public static final int dp_74 = 456;
        public static final int dp_75 = 457;
        public static final int dp_76 = 458;
        public static final int dp_77 = 459;
        public static final int dp_78 = 460;
        public static final int dp_79 = 461;
        public static final int dp_8 = 462;
        public static final int dp_80 = 463;
        public static final int dp_81 = 464;
        public static final int dp_82 = 465;
        public static final int dp_83 = 466;
        public static final int dp_84 = 467;
        public static final int dp_85 = 468;
        public static final int dp_86 = 469;
        public static final int dp_87 = 470;
        public static final int dp_88 = 471;
        public static final int dp_89 = 472;
        public static final int dp_9 = 473;
        public static final int dp_90 = 474;
        public static final int dp_91 = 475;
        public static final int dp_92 = 476;
        public static final int dp_93 = 477;
        public static final int dp_94 = 478;
        public static final int dp_95 = 479;
        public static final int dp_96 = 480;
        public static final int dp_97 = 481;
        public static final int dp_98 = 482;
        public static final int dp_99 = 483;
        /**
         * The dp_m_ entries, 484 to 492, follow dp_99 because m sorts after every digit. Among
         * themselves they run m_1, m_10, m_12, m_2, m_20, m_30, m_5, m_60 and m_8 by text order.
         */
        public static final int dp_m_1 = 484;
        public static final int dp_m_10 = 485;
        public static final int dp_m_12 = 486;
        public static final int dp_m_2 = 487;
        public static final int dp_m_20 = 488;
        public static final int dp_m_30 = 489;
        public static final int dp_m_5 = 490;
        public static final int dp_m_60 = 491;
        public static final int dp_m_8 = 492;
        /**
         * The remaining dimension names start at 493 with fab_margin, just after dp_m_8, because f
         * sorts after d.
         */
        public static final int fab_margin = 493;
        public static final int horizontal_margin = 494;
        public static final int horizontal_padding = 495;
        public static final int margin = 496;
        public static final int normal_text_size = 497;
        public static final int padding = 498;
        public static final int padding_right = 499;
        public static final int round_width = 500;
        /**
         * The sp_ entries run 501 to 529. sp_10 through sp_48 come before sp_6, sp_7, sp_8 and
         * sp_9 because the characters 1 to 4 sort before 6 to 9.
         */
        public static final int sp_10 = 501;
        public static final int sp_11 = 502;
        public static final int sp_12 = 503;
        public static final int sp_13 = 504;
        public static final int sp_14 = 505;
        public static final int sp_15 = 506;
        public static final int sp_16 = 507;
        public static final int sp_17 = 508;
        public static final int sp_18 = 509;
        public static final int sp_19 = 510;
        public static final int sp_20 = 511;
        public static final int sp_21 = 512;
        public static final int sp_22 = 513;
        public static final int sp_23 = 514;
        public static final int sp_24 = 515;
        public static final int sp_25 = 516;
        public static final int sp_28 = 517;
        public static final int sp_30 = 518;
        public static final int sp_32 = 519;
        public static final int sp_34 = 520;
        public static final int sp_36 = 521;
        public static final int sp_38 = 522;
        public static final int sp_40 = 523;
        public static final int sp_42 = 524;
        public static final int sp_48 = 525;
        public static final int sp_6 = 526;
        public static final int sp_7 = 527;
        public static final int sp_8 = 528;
        public static final int sp_9 = 529;
        /**
         * title_size (530) precedes title_text_size because s sorts before t.
         */
        public static final int title_size = 530;
        public static final int title_text_size = 531;
        public static final int uc_arrow_wh = 532;
        public static final int uc_item_wh = 533;
        public static final int user_center_item_margin = 534;
        public static final int user_center_item_text_size = 535;
        public static final int vertical_margin = 536;
        /**
         * vertical_padding holds 537, the top of the dimen block and one below drawable.avatar at
         * 538.
         */
        public static final int vertical_padding = 537;
    }
    /**
     * Holds forty-one constants, 62 to 102. colorAccent, colorPrimary and colorPrimaryDark (68 to
     * 70) come before the color_ names because capital letters sort ahead of the underscore.
     * colord81e06 (92) follows all the color_ names because a lowercase letter sorts after the
     * underscore.
     */
    public static final class color {
        public static final int app_color_f6 = 62;
        public static final int black = 63;
        public static final int blue = 64;
        public static final int blue_evaluate = 65;
        public static final int blue_light = 66;
        public static final int blue_navigation = 67;
        public static final int colorAccent = 68;
        public static final int colorPrimary = 69;
        public static final int colorPrimaryDark = 70;
        public static final int color_33d8 = 71;
        public static final int color_97 = 72;
        public static final int color_C2 = 73;
        public static final int color_E6E6E6 = 74;
        public static final int color_d8 = 75;
        public static final int color_e = 76;
        public static final int color_f2 = 77;
        public static final int color_f7 = 78;
        public static final int color_ff7d = 79;
        public static final int color_fff = 80;
        public static final int color_grey_1 = 81;
        public static final int color_grey_3 = 82;
        public static final int color_grey_c = 83;
        public static final int color_grey_d2 = 84;
        public static final int color_grey_e = 85;
        public static final int color_grey_f1 = 86;
        public static final int color_grey_f2 = 87;
        public static final int color_grey_f4 = 88;
        public static final int color_grey_f5 = 89;
        public static final int color_red = 90;
        public static final int color_text = 91;
        public static final int colord81e06 = 92;
        public static final int grey_another = 93;
        public static final int grey_six = 94;
        public static final int grey_text = 95;
        public static final int light_dark = 96;
        public static final int mian_color = 97;
        public static final int orange_updata = 98;
        public static final int radiocolor_selector = 99;
        public static final int text_black = 100;
        public static final int transparent = 101;
        /**
         * white closes the color block at 102, one below dimen.activity_horizontal_margin at 103.
         */
        public static final int white = 102;
    }
    /**
     * Holds fifty-seven constants, 5 to 61, the same count as styleable. borderColor, borderRadius
     * and borderWidth (5 to 7) come ahead of border_color, border_overlay and border_width (8 to
     * 10) because capital letters sort before the underscore. The two spellings are separate
     * constants with separate values.
     */
    public static final class attr {
        public static final int borderColor = 5;
        public static final int borderRadius = 6;
        public static final int borderWidth = 7;
        public static final int border_color = 8;
        public static final int border_overlay = 9;
        public static final int border_width = 10;
        public static final int bottomMarginTop = 11;
        public static final int colorFillOff = 12;
        public static final int colorFillOn = 13;
        public static final int colorFillPressedOff = 14;
        public static final int colorFillPressedOn = 15;
        public static final int colorOutlineOff = 16;
        public static final int colorOutlineOn = 17;
        public static final int colorOutlinePressed = 18;
        public static final int column = 19;
        public static final int format = 20;
        public static final int isIndicator = 21;
        public static final int isSingleSelected = 22;
        public static final int isTextBold = 23;
        public static final int itemMarginTop = 24;
        public static final int item_horizontal_padding = 25;
        public static final int item_horizontal_space = 26;
        public static final int item_text_size = 27;
        public static final int item_vertical_padding = 28;
        public static final int item_vertical_space = 29;
        public static final int labelBackground = 30;
        public static final int labelGravity = 31;
        public static final int labelTextColor = 32;
        public static final int labelTextHeight = 33;
        public static final int labelTextPadding = 34;
        public static final int labelTextPaddingBottom = 35;
        public static final int labelTextPaddingLeft = 36;
        public static final int labelTextPaddingRight = 37;
        public static final int labelTextPaddingTop = 38;
        public static final int labelTextSize = 39;
        public static final int labelTextWidth = 40;
        public static final int lineMargin = 41;
        public static final int maxColumns = 42;
        public static final int maxLines = 43;
        public static final int maxSelect = 44;
        public static final int minSelect = 45;
        public static final int passwordColor = 46;
        public static final int passwordLength = 47;
        public static final int passwordWidth = 48;
        public static final int polygonRotation = 49;
        public static final int polygonVertices = 50;
        public static final int roundColor = 51;
        public static final int roundProgressColor = 52;
        public static final int roundWidth = 53;
        public static final int row = 54;
        public static final int secondInFuture = 55;
        public static final int selectType = 56;
        public static final int singleLine = 57;
        public static final int strokeWidth = 58;
        /**
         * widthHeightRate, wordMargin and yOffsetStep (59 to 61) end the block by letter order.
         * The styleable names ending in widthHeightRate and yOffsetStep hold 727 and 728 instead.
         */
        public static final int widthHeightRate = 59;
        public static final int wordMargin = 60;
        public static final int yOffsetStep = 61;
    }
    /**
     * Holds four constants with the lowest values in the file, 1 to 4. slide_in_ precedes
     * slide_out_ because i sorts before o.
     */
    public static final class anim {
        public static final int slide_in_left = 1;
        public static final int slide_in_right = 2;
        public static final int slide_out_left = 3;
        /**
         * slide_out_right is 4 and attr.borderColor begins at 5, so the anim and attr blocks meet
         * without a gap.
         */
        public static final int slide_out_right = 4;
    }
}
