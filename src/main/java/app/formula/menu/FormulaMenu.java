/*
 * Builds a fresh tree of Formula nodes on each call and returns its top-level nodes as a list.
 * Each top-level category gets sub-category nodes, those get groups, and each group either carries
 * an image itself or receives leaf formulas that carry one. Within a category, one local variable
 * tracks the leaf touched most recently. Before each new title, the code checks whether that leaf
 * still has an empty image; if so it retitles that leaf, and otherwise it creates a new leaf and
 * attaches it to the current group. Titles are string resource ids and images are .png file names,
 * which this method stores but never reads or resolves.
 */
package app.formula.menu;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.model3.Formula;

import java.util.ArrayList;

/**
 * Holds no fields and keeps no state between calls. Everything lives in locals of buildCategories,
 * so the tree it returns depends only on the resource ids and file names written into that method.
 */
public class FormulaMenu {
    /**
     * Builds the whole tree in one pass and returns seven top-level nodes. They come back in the
     * order they are added, category13 first and category19 last, because ArrayList keeps
     * insertion order. The traces in the comments below assume getImage returns the name last
     * given to setImage, so a leaf counts as empty only until its image is set. Under that
     * reading, every title check that directly follows a setImage call on the tracked leaf takes
     * the else branch.
     */
    public ArrayList<Formula> buildCategories() {
        // Becomes the return value and holds only the top-level nodes. Every deeper node hangs off
        // those through addChild, so the list never grows past the seven adds below. It is never
        // empty on return, because all seven adds run unconditionally.
        ArrayList<Formula> categories = new ArrayList<>();
        // Created and added to the list before any child exists. Children attached afterwards
        // still reach the caller, because the list holds a reference to this same object, not a
        // snapshot of it.
        Formula category13 = new Formula(R.string.title_formula_category_13);
        // The brace after add opens a plain block that only limits scope and shows nesting.
        // Variables declared inside it, including the tracker formula13, vanish when it closes, so
        // no later category can read or retitle a leaf built here. Each later category therefore
        // declares its own tracker under a new name.
        categories.add(category13);{
            // Last created formula; while it has no image yet the next title is added to it instead of creating a new one
            Formula formula13;
            // First sub-category under category13. The block after it hangs twelve groups on it in
            // order. formula13 keeps its value across all twelve and carries into the next
            // sub-category, since it is declared one level up.
            Formula subCategory13 = new Formula(R.string._4946326889786577736783);
            category13.addChild(subCategory13);{
                // Each group is attached to its parent right after construction, before its own
                // children are built. The children of a parent are therefore handed to it in the
                // same order as these addChild calls.
                Formula admSubCategory13_1 = new Formula(R.string._8384826573717284327673786932777984737978);
                subCategory13.addChild(admSubCategory13_1);{
                    // Assigned without a check because there is nothing to reuse yet. Java's
                    // definite-assignment rule also forbids reading formula13 before a value is
                    // stored. Moving any conditional block above this one, or deleting this
                    // assignment, would stop the file from compiling at the first getImage check.
                    formula13 = new Formula(R.string._1155832100105115116971109910132401094144321165832116105109101324011544);
                    admSubCategory13_1.addChild(formula13);
                    // Setting an image here closes this leaf for reuse. The next block finds a
                    // non-empty image and attaches a fresh leaf to its own group rather than
                    // retitling this one under the first group.
                    formula13.setImage("MUNvMDE=.png");
                }
                Formula admSubCategory13_2 = new Formula(R.string._6779788384657884326567676976698265847379783283848265737172843276737869);
                subCategory13.addChild(admSubCategory13_2);{
                    // formula13 already holds the first group's leaf, so the null test passes and
                    // the choice rests on isEmpty. Trace: that leaf has just received its image,
                    // so isEmpty is false. Control goes to the else branch, which builds a new
                    // leaf and makes it a child of admSubCategory13_2.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        // Reuse path: only the title of the existing leaf changes. The leaf stays
                        // under whichever group it was first added to, and no addChild runs here.
                        // If this branch were taken, admSubCategory13_2 would get no child from
                        // this block and the title would show under the earlier group.
                        formula13.setTitle(R.string._97583297999910110810111497116105111110443211895111583210511010511610597);
                    } else {
                        // Create path: the new leaf replaces the old one as the tracker, so every
                        // later check in this category looks only at it. The previous leaf stays
                        // in the tree, still attached to its own group.
                        formula13 = new Formula(R.string._97583297999910110810111497116105111110443211895111583210511010511610597);
                        admSubCategory13_2.addChild(formula13);
                    }
                    // Runs after either branch, so whichever leaf formula13 points to leaves this
                    // block with an image. The next group's check therefore starts from a filled
                    // leaf.
                    formula13.setImage("MUNvMDI=.png");
                }
                Formula admSubCategory13_3 = new Formula(R.string._6873838465786769327085786784737978);
                subCategory13.addChild(admSubCategory13_3);{
                    // Same three steps as the previous group: check the tracked leaf, retitle it
                    // or create and attach a new one, then set an image. Only the target group,
                    // the title id and the file name change from block to block.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._1209511158321051101051161059710832100105115116971109910132102114111109);
                    } else {
                        formula13 = new Formula(R.string._1209511158321051101051161059710832100105115116971109910132102114111109);
                        admSubCategory13_3.addChild(formula13);
                    }
                    // The file name is only stored on the node here. Nothing in this method loads
                    // the file, checks that it exists, or compares names, so a repeated or
                    // mistyped name would pass through unnoticed.
                    formula13.setImage("MUNvMDM=.png");
                }
                Formula admSubCategory13_4 = new Formula(R.string._8578737079827732677382678576658232777984737978);
                subCategory13.addChild(admSubCategory13_4);{
                    // The tracker has moved on to the third group's leaf. With that leaf's image
                    // already set, this group receives a new leaf of its own.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._966583297110103108101324011497100414432108583210810111010311610432111102);
                    } else {
                        formula13 = new Formula(R.string._966583297110103108101324011497100414432108583210810111010311610432111102);
                        admSubCategory13_4.addChild(formula13);
                    }
                    formula13.setImage("MUNvMDQ=.png");
                }
                Formula admSubCategory13_5 = new Formula(R.string._6769788482738069846576327079826769);
                subCategory13.addChild(admSubCategory13_5);{
                    // Chain trace so far: groups two through four each gained one leaf, and each
                    // leaf was imaged before the next check. So every check in this sub-category
                    // up to here has taken the else branch, and each group has exactly one child.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._10258321021141011131171011109912132407212241443284583211610410132112101);
                    } else {
                        formula13 = new Formula(R.string._10258321021141011131171011109912132407212241443284583211610410132112101);
                        admSubCategory13_5.addChild(formula13);
                    }
                    formula13.setImage("MUNvMDU=.png");
                }
                Formula admSubCategory13_6 = new Formula(R.string._6779788384657884326567676976698265847379783267738267857665823277798473);
                subCategory13.addChild(admSubCategory13_6);{
                    // The sixth group follows the same path. formula13 points to the fifth group's
                    // leaf, which has an image, so a new leaf is created and attached to
                    // admSubCategory13_6.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._947583297110103117108971143297999910110810111497116105111110);
                    } else {
                        formula13 = new Formula(R.string._947583297110103117108971143297999910110810111497116105111110);
                        admSubCategory13_6.addChild(formula13);
                    }
                    formula13.setImage("MUNvMDY=.png");
                }
                Formula admSubCategory13_7 = new Formula(R.string._656767697669826584737978);
                subCategory13.addChild(admSubCategory13_7);{
                    // First of two title blocks in this group. It creates a leaf under
                    // admSubCategory13_7 and images it before the second block runs.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._9795116583211697110103101110116105971083297999910110810111497116105111);
                    } else {
                        formula13 = new Formula(R.string._9795116583211697110103101110116105971083297999910110810111497116105111);
                        admSubCategory13_7.addChild(formula13);
                    }
                    formula13.setImage("MUNvMDc=.png");

                    // Second leaf in the same group. formula13 now points to the leaf created just
                    // above, which already has its image, so this check also fails.
                    // admSubCategory13_7 therefore ends up with two leaf children, in the order
                    // they were created.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._8049583211511210110110010511010332117112443280505832117110105102111114);
                    } else {
                        // The parent named in this else branch is again admSubCategory13_7, so the
                        // new leaf becomes a sibling of the one before it rather than starting a
                        // new group.
                        formula13 = new Formula(R.string._8049583211511210110110010511010332117112443280505832117110105102111114);
                        admSubCategory13_7.addChild(formula13);
                    }
                    // Each leaf gets its own file name even inside one group, so the two children
                    // of this group carry different images.
                    formula13.setImage("MUNvMDg=.png");
                }
                Formula admSubCategory13_8 = new Formula(R.string._70826969327065767673787132708279773272697371728432104);
                subCategory13.addChild(admSubCategory13_8);{
                    // The pattern returns to one leaf per group. This check compares against the
                    // second leaf of the seventh group, which is imaged, so the eighth group gets
                    // its own new leaf.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._10358321031149711810511697116105111110971083297999910110810111497116105);
                    } else {
                        formula13 = new Formula(R.string._10358321031149711810511697116105111110971083297999910110810111497116105);
                        admSubCategory13_8.addChild(formula13);
                    }
                    formula13.setImage("MUNvMDk=.png");
                }
                Formula admSubCategory13_9 = new Formula(R.string._8669828473676576328082797469678473766932777984737978);
                subCategory13.addChild(admSubCategory13_9);{
                    // The ninth group takes two leaves, built the same way as in the seventh
                    // group: two title blocks back to back, each followed by its own setImage
                    // call.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._10495109971205832109971201051091171093210410110510310411644321189511158);
                    } else {
                        formula13 = new Formula(R.string._10495109971205832109971201051091171093210410110510310411644321189511158);
                        admSubCategory13_9.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTA=.png");

                    // formula13 holds the ninth group's first leaf, imaged just above, so this
                    // block adds the group's second child rather than renaming the first.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._77111116105111110321011131179711610511111032971101003211810110811199105);
                    } else {
                        formula13 = new Formula(R.string._77111116105111110321011131179711610511111032971101003211810110811199105);
                        admSubCategory13_9.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTE=.png");
                }
                Formula admSubCategory13_10 = new Formula(R.string._657871766968328082797469678473766932777984737978);
                subCategory13.addChild(admSubCategory13_10);{
                    // The tenth and eleventh groups each take a single leaf. Each check here sees
                    // the image set on the previous group's last leaf.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._11895120443211895121583211810110811199105116121593212044321215832109111);
                    } else {
                        formula13 = new Formula(R.string._11895120443211895121583211810110811199105116121593212044321215832109111);
                        admSubCategory13_10.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTI=.png");
                }
                Formula admSubCategory13_11 = new Formula(R.string._72798273907978846576328082797469678473766932777984737978);
                subCategory13.addChild(admSubCategory13_11);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._1169510458321161051091013211910410111032116111117991041001111191104432);
                    } else {
                        formula13 = new Formula(R.string._1169510458321161051091013211910410111032116111117991041001111191104432);
                        admSubCategory13_11.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTM=.png");
                }
                Formula admSubCategory13_12 = new Formula(R.string._8376736873787132777984737978327978326578327378677673786968328076657869);
                subCategory13.addChild(admSubCategory13_12);{
                    // The last group of this sub-category holds two leaves. This first one is
                    // created because the eleventh group's leaf already has its image.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        // This title id is used again later under subCategory13_3. Each use builds
                        // its own Formula, so the two leaves are separate objects that share a
                        // title.
                        formula13.setTitle(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
                    } else {
                        formula13 = new Formula(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
                        admSubCategory13_12.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTQ=.png");

                    // The second leaf of the twelfth group. After it is imaged, it stays in
                    // formula13 once this sub-category's block closes, and the next sub-category's
                    // first check looks at it.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._70105991161051111103299111101102102105991051011101163211110232115111109);
                    } else {
                        formula13 = new Formula(R.string._70105991161051111103299111101102102105991051011101163211110232115111109);
                        admSubCategory13_12.addChild(formula13);
                    }
                    // After this call the first sub-category is complete: twelve groups holding
                    // fifteen leaves, every leaf with its own image.
                    formula13.setImage("MUNvMTVlbg==.png");
                }
            }

            // Second sub-category of category13. formula13 is not reset here, so the first check
            // below compares against the last leaf of the previous sub-category. The create branch
            // then places the new leaf under this sub-category's first group.
            Formula subCategory13_3 = new Formula(R.string._504632707982676983);
            category13.addChild(subCategory13_3);{
                Formula admSubCategory13_3_1_1 = new Formula(R.string._65848482656784738669327079826769);
                subCategory13_3.addChild(admSubCategory13_3_1_1);{
                    // Trace across the boundary: formula13 still points to the second leaf of
                    // admSubCategory13_12, whose image is set. isEmpty is therefore false, and a
                    // new leaf is attached to admSubCategory13_3_1_1. If that leaf's image were
                    // empty, this title would instead land on it inside the other sub-category.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._1098321443210983225832109971151153211110232503211198106101991161155932);
                    } else {
                        formula13 = new Formula(R.string._1098321443210983225832109971151153211110232503211198106101991161155932);
                        admSubCategory13_3_1_1.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTY=.png");
                }
                Formula admSubCategory13_3_1_2 = new Formula(R.string._71826586738465847379786576327079826769);
                subCategory13_3.addChild(admSubCategory13_3_1_2);{
                    // formula13 now points to the first group's leaf in this sub-category, so the
                    // check here, and each one after it, compares within this sub-category.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._775832699711411610432109971151154432109583210997115115321111023211198106);
                    } else {
                        formula13 = new Formula(R.string._775832699711411610432109971151154432109583210997115115321111023211198106);
                        admSubCategory13_3_1_2.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTc=.png");
                }
                Formula admSubCategory13_3_1_3 = new Formula(R.string._7182658673846584737978657632656767697669826584737978);
                subCategory13_3.addChild(admSubCategory13_3_1_3);{
                    // The third group takes two leaves. This first block creates one and images
                    // it, so the second block below cannot retitle it.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._65116329732104101105103104116321043297981111181013211610410132110111109);
                    } else {
                        formula13 = new Formula(R.string._65116329732104101105103104116321043297981111181013211610410132110111109);
                        admSubCategory13_3_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTg=.png");

                    // The second leaf of the third group is attached as a sibling under
                    // admSubCategory13_3_1_3, after the first one.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._781019711432116104101321151019732108101118101108);
                    } else {
                        formula13 = new Formula(R.string._781019711432116104101321151019732108101118101108);
                        admSubCategory13_3_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvMTk=.png");
                }
                Formula admSubCategory13_3_1_4 = new Formula(R.string._70798267693279703271826586738489);
                subCategory13_3.addChild(admSubCategory13_3_1_4);{
                    // One leaf per group resumes for the fourth, fifth and sixth groups, each
                    // built by the same check, create and image steps.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._70111114991013211110232103114971181051161213211111032101971141161044432);
                    } else {
                        formula13 = new Formula(R.string._70111114991013211110232103114971181051161213211111032101971141161044432);
                        admSubCategory13_3_1_4.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjA=.png");
                }
                Formula admSubCategory13_3_1_5 = new Formula(R.string._786987847978398332707382838432766587);
                subCategory13_3.addChild(admSubCategory13_3_1_5);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._7058321021111149910111532979911610511010332111110321161041013211198106);
                    } else {
                        formula13 = new Formula(R.string._7058321021111149910111532979911610511010332111110321161041013211198106);
                        admSubCategory13_3_1_5.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjE=.png");
                }
                Formula admSubCategory13_3_1_6 = new Formula(R.string._78698784797839833283696779786832766587);
                subCategory13_3.addChild(admSubCategory13_3_1_6);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._10958321119810610199116391153210997115115324010710341);
                    } else {
                        formula13 = new Formula(R.string._10958321119810610199116391153210997115115324010710341);
                        admSubCategory13_3_1_6.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjI=.png");
                }
                Formula admSubCategory13_3_1_7 = new Formula(R.string._786987847978398332847273826832766587);
                subCategory13_3.addChild(admSubCategory13_3_1_7);{
                    // This group carries its own image and gets no leaf. formula13 is left
                    // untouched and still points to the sixth group's leaf when the next group's
                    // check runs.
                    admSubCategory13_3_1_7.setImage("MUNvMjM=.png");
                }
                Formula admSubCategory13_3_1_8 = new Formula(R.string._76737869658232697665838473677384893245327279797569398332766587);
                subCategory13_3.addChild(admSubCategory13_3_1_8);{
                    // The check skips over the image-only group and compares against the sixth
                    // group's leaf. That leaf has an image, so a new leaf is created under
                    // admSubCategory13_3_1_8.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._10758321151121141051101033299111110115116971101163240784710941443212058);
                    } else {
                        formula13 = new Formula(R.string._10758321151121141051101033299111110115116971101163240784710941443212058);
                        admSubCategory13_3_1_8.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjQ=.png");

                    // Second leaf of the eighth group, built after the first one received its
                    // image. Both become children of admSubCategory13_3_1_8.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._653210997115115321151171151121011101001011003298121329732115112114105110);
                    } else {
                        formula13 = new Formula(R.string._653210997115115321151171151121011101001011003298121329732115112114105110);
                        admSubCategory13_3_1_8.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjU=.png");
                }
                Formula admSubCategory13_3_1_9 = new Formula(R.string._7079826769327970327082736784737978);
                subCategory13_3.addChild(admSubCategory13_3_1_9);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        // This title id was already used for a leaf of the twelfth group in the
                        // first sub-category. This block builds a new Formula and adds it here, so
                        // the two leaves are distinct nodes showing the same title under different
                        // groups. Setting the image on this one leaves the other as it was.
                        formula13.setTitle(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
                    } else {
                        formula13 = new Formula(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
                        admSubCategory13_3_1_9.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjY=.png");
                }
            }

            // Third sub-category of category13. Its groups mix image-only nodes and leaf-bearing
            // ones, and formula13 arrives holding the last leaf of the sub-category before.
            Formula subCategory13_4 = new Formula(R.string._51463283846584736783);
            category13.addChild(subCategory13_4);{
                Formula admSubCategory13_4_1_1 = new Formula(R.string._7779776978843279703265327079826769);
                subCategory13_4.addChild(admSubCategory13_4_1_1);{
                    // Compares against the ninth group's leaf from the previous sub-category. That
                    // leaf has an image, so this group gets a new leaf.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._7058321161041013210211111499101329711211210810510110032407841443210058);
                    } else {
                        formula13 = new Formula(R.string._7058321161041013210211111499101329711211210810510110032407841443210058);
                        admSubCategory13_4_1_1.addChild(formula13);
                    }
                    formula13.setImage("MUNvMjg=.png");
                }
                Formula admSubCategory13_4_1_2 = new Formula(R.string._777977697884326580807673676584737978);
                subCategory13_4.addChild(admSubCategory13_4_1_2);{
                    // Image-only group between two leaf-bearing ones. It leaves formula13 on the
                    // first group's leaf, so the third group's check still sees an image and
                    // creates a new leaf.
                    admSubCategory13_4_1_2.setImage("MUNvMjk=.png");
                }
                Formula admSubCategory13_4_1_3 = new Formula(R.string._7779776978843279703273786982847365);
                subCategory13_4.addChild(admSubCategory13_4_1_3);{
                    // The third group receives four leaves in a row. Each is created in its own
                    // block and imaged before the next check, so none of the four is retitled by a
                    // later block.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._82111100321111023210810111010311610432108);
                    } else {
                        formula13 = new Formula(R.string._82111100321111023210810111010311610432108);
                        admSubCategory13_4_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzA=.png");

                    // Second of the four leaves. formula13 points to the first, already imaged, so
                    // this leaf becomes another child of admSubCategory13_4_1_3.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._8410410511032991051149911710897114321041111111124732841041051103299121);
                    } else {
                        formula13 = new Formula(R.string._8410410511032991051149911710897114321041111111124732841041051103299121);
                        admSubCategory13_4_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzE=.png");

                    // Third of the four leaves, again appended to the same group in creation
                    // order.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._83111108105100321001051151074732831111081051003299121108105110100101114);
                    } else {
                        formula13 = new Formula(R.string._83111108105100321001051151074732831111081051003299121108105110100101114);
                        admSubCategory13_4_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzI=.png");

                    // Fourth leaf. The check compares against the third leaf just imaged, so the
                    // group ends with four children.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._7211110810811111932115112104101114101);
                    } else {
                        formula13 = new Formula(R.string._7211110810811111932115112104101114101);
                        admSubCategory13_4_1_3.addChild(formula13);
                    }
                    // After this image, formula13 points to the fourth leaf of the third group,
                    // which the fourth group's check compares against next.
                    formula13.setImage("MUNvMzM=.png");
                }
                Formula admSubCategory13_4_1_4 = new Formula(R.string._65787185766582327779776978848577);
                subCategory13_4.addChild(admSubCategory13_4_1_4);{
                    // The fourth group takes one leaf. It is the last leaf of this sub-category,
                    // and the next sub-category's checks will look back to it.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
                    } else {
                        formula13 = new Formula(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
                        admSubCategory13_4_1_4.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzQ=.png");
                }
            }

            // Fourth sub-category of category13. It opens with an image-only group, so the first
            // title check here still looks back at the last leaf of the previous sub-category.
            Formula subCategory13_5 = new Formula(R.string._5246326779788369828665847379783276658783);
            category13.addChild(subCategory13_5);{
                Formula admSubCategory13_5_1_1 = new Formula(R.string._7779776978848577327970327079826769);
                subCategory13_5.addChild(admSubCategory13_5_1_1);{
                    // This image belongs to the group node itself. formula13 is not assigned here
                    // and keeps pointing to the leaf of admSubCategory13_4_1_4.
                    admSubCategory13_5_1_1.setImage("MUNvMzY=.png");
                }
                Formula admSubCategory13_5_1_2 = new Formula(R.string._76658732797032677978836982866584737978327970327779776978848577);
                subCategory13_5.addChild(admSubCategory13_5_1_2);{
                    // The tracker still points to the final leaf of the previous sub-category,
                    // because the group before this block only took an image. That leaf has an
                    // image, so a new leaf is created under admSubCategory13_5_1_2.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._1188321443211883225832105110105116105971083211810110811199105116105101);
                    } else {
                        formula13 = new Formula(R.string._1188321443211883225832105110105116105971083211810110811199105116105101);
                        admSubCategory13_5_1_2.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzc=.png");
                }
                Formula admSubCategory13_5_1_3 = new Formula(R.string._8076658384736732677976767383737978);
                subCategory13_5.addChild(admSubCategory13_5_1_3);{
                    // The third and fourth groups each take one leaf, each checked against the
                    // leaf created just before it.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._118395832118101108111991051161213211110232116104101321161191113298111100);
                    } else {
                        formula13 = new Formula(R.string._118395832118101108111991051161213211110232116104101321161191113298111100);
                        admSubCategory13_5_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzg=.png");
                }
                Formula admSubCategory13_5_1_4 = new Formula(R.string._797869456873776978837379786576326976658384736732677976767383737978);
                subCategory13_5.addChild(admSubCategory13_5_1_4);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._118832182174432118832282175832118101108111991051161051011153211110232109);
                    } else {
                        formula13 = new Formula(R.string._118832182174432118832282175832118101108111991051161051011153211110232109);
                        admSubCategory13_5_1_4.addChild(formula13);
                    }
                    formula13.setImage("MUNvMzk=.png");
                }
            }

            // Fifth sub-category of category13. Five of its nine groups each receive one leaf, and
            // the other four carry only an image on the group node.
            Formula subCategory13_6 = new Formula(R.string._534632877982753265786832697869827189);
            category13.addChild(subCategory13_6);{
                Formula admSubCategory13_6_1_1 = new Formula(R.string._87798275);
                subCategory13_6.addChild(admSubCategory13_6_1_1);{
                    // Compares against the fourth group's leaf in the previous sub-category. That
                    // leaf is imaged, so a new leaf is attached to admSubCategory13_6_1_1.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._87583211911111410732100111110101329812132973210211111499101324074414432);
                    } else {
                        formula13 = new Formula(R.string._87583211911111410732100111110101329812132973210211111499101324074414432);
                        admSubCategory13_6_1_1.addChild(formula13);
                    }
                    formula13.setImage("MUNvNDI=.png");
                }
                Formula admSubCategory13_6_1_2 = new Formula(R.string._6988657780766983);
                subCategory13_6.addChild(admSubCategory13_6_1_2);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._879511258321191111141073298121321031149711810511612144321045832116104101);
                    } else {
                        formula13 = new Formula(R.string._879511258321191111141073298121321031149711810511612144321045832116104101);
                        admSubCategory13_6_1_2.addChild(formula13);
                    }
                    formula13.setImage("MUNvNDM=.png");
                }
                Formula admSubCategory13_6_1_3 = new Formula(R.string._8079876982);
                subCategory13_6.addChild(admSubCategory13_6_1_3);{
                    // The third group's leaf is created the same way and becomes the tracker that
                    // the two image-only groups below leave in place.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._805832112111119101114324011997116116443287414432116583211610510910132111);
                    } else {
                        formula13 = new Formula(R.string._805832112111119101114324011997116116443287414432116583211610510910132111);
                        admSubCategory13_6_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvNDQ=.png");
                }
                Formula admSubCategory13_6_1_4 = new Formula(R.string._7573786984736732697869827189);
                subCategory13_6.addChild(admSubCategory13_6_1_4);{
                    // Two image-only groups in a row. Neither assigns formula13, so the next leaf
                    // check still compares against the third group's leaf.
                    admSubCategory13_6_1_4.setImage("MUNvNDU=.png");
                }
                Formula admSubCategory13_6_1_5 = new Formula(R.string._7573786984736732697869827189327970326532776583837386693282798465847378);
                subCategory13_6.addChild(admSubCategory13_6_1_5);{
                    admSubCategory13_6_1_5.setImage("MUNvNDY=.png");
                }
                Formula admSubCategory13_6_1_6 = new Formula(R.string._877982754569786982718932808273786773807669);
                subCategory13_6.addChild(admSubCategory13_6_1_6);{
                    // Reaches back past the two image-only groups to the third group's leaf, which
                    // has an image, so admSubCategory13_6_1_6 gets a new leaf.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._1188321443211883225832115112101101100115321111023211198106101991163298);
                    } else {
                        formula13 = new Formula(R.string._1188321443211883225832115112101101100115321111023211198106101991163298);
                        admSubCategory13_6_1_6.addChild(formula13);
                    }
                    formula13.setImage("MUNvNDc=.png");
                }
                Formula admSubCategory13_6_1_7 = new Formula(R.string._80798469788473657632697869827189);
                subCategory13_6.addChild(admSubCategory13_6_1_7);{
                    // The seventh group's leaf is the last leaf of this sub-category. The two
                    // groups after it set images only on themselves.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._6995112583210311497118105116971161051111109710832112111116101110116105);
                    } else {
                        formula13 = new Formula(R.string._6995112583210311497118105116971161051111109710832112111116101110116105);
                        admSubCategory13_6_1_7.addChild(formula13);
                    }
                    formula13.setImage("MUNvNDg=.png");
                }
                Formula admSubCategory13_6_1_8 = new Formula(R.string._677978836982866584737978327970327769677265787367657632697869827189);
                subCategory13_6.addChild(admSubCategory13_6_1_8);{
                    // The sub-category ends with two image-only groups. formula13 leaves this
                    // sub-category still pointing to the seventh group's leaf.
                    admSubCategory13_6_1_8.setImage("MUNvNDk=.png");
                }
                Formula admSubCategory13_6_1_9 = new Formula(R.string._67797883698286658473797832797032697869827189);
                subCategory13_6.addChild(admSubCategory13_6_1_9);{
                    admSubCategory13_6_1_9.setImage("MUNvNTA=.png");
                }
            }

            // Last sub-category of category13. Each of its seven groups takes exactly one leaf.
            Formula subCategory13_7 = new Formula(R.string._54463277696772657873678332797032707685736883);
            category13.addChild(subCategory13_7);{
                Formula admSubCategory13_7_1_1 = new Formula(R.string._68697883738489);
                subCategory13_7.addChild(admSubCategory13_7_1_1);{
                    // The first check here reaches back past the two image-only groups that ended
                    // the previous sub-category, to that sub-category's seventh-group leaf.
                    // Because that leaf is imaged, the new leaf goes under admSubCategory13_7_1_1.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._109583210997115115321111023297321181111081171091013286);
                    } else {
                        formula13 = new Formula(R.string._109583210997115115321111023297321181111081171091013286);
                        admSubCategory13_7_1_1.addChild(formula13);
                    }
                    formula13.setImage("MUNvNjA=.png");
                }
                Formula admSubCategory13_7_1_2 = new Formula(R.string._8082698383858269);
                subCategory13_7.addChild(admSubCategory13_7_1_2);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._7058321021111149910132971121121081051011003211111032971141019732111102);
                    } else {
                        formula13 = new Formula(R.string._7058321021111149910132971121121081051011003211111032971141019732111102);
                        admSubCategory13_7_1_2.addChild(formula13);
                    }
                    formula13.setImage("MUNvNjE=.png");
                }
                Formula admSubCategory13_7_1_3 = new Formula(R.string._80826983838582693279703276738185736883);
                subCategory13_7.addChild(admSubCategory13_7_1_3);{
                    // Each group in this sub-category repeats the same steps. The tracker always
                    // holds the leaf of the group just before, so every check here compares
                    // against an imaged leaf.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._10058321151121019910510210599321031149711810511612132407847109179414432);
                    } else {
                        formula13 = new Formula(R.string._10058321151121019910510210599321031149711810511612132407847109179414432);
                        admSubCategory13_7_1_3.addChild(formula13);
                    }
                    formula13.setImage("MUNvNjI=.png");
                }
                Formula admSubCategory13_7_1_4 = new Formula(R.string._80658367657682178332808273786773807669);
                subCategory13_7.addChild(admSubCategory13_7_1_4);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._11295115583211211410111511511711410132111110321161041013211511711410297);
                    } else {
                        formula13 = new Formula(R.string._11295115583211211410111511511711410132111110321161041013211511711410297);
                        admSubCategory13_7_1_4.addChild(formula13);
                    }
                    formula13.setImage("MUNvNjM=.png");
                }
                Formula admSubCategory13_7_1_5 = new Formula(R.string._6580807673676584737978);
                subCategory13_7.addChild(admSubCategory13_7_1_5);{
                    // The fifth group also receives a single leaf, attached to
                    // admSubCategory13_7_1_5 through the create path.
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._65832144326583225832971141019732111102321151099710810832971101003210897);
                    } else {
                        formula13 = new Formula(R.string._65832144326583225832971141019732111102321151099710810832971101003210897);
                        admSubCategory13_7_1_5.addChild(formula13);
                    }
                    formula13.setImage("MUNvNjQ=.png");
                }
                Formula admSubCategory13_7_1_6 = new Formula(R.string._65826772737769686983821732808273786773807669);
                subCategory13_7.addChild(admSubCategory13_7_1_6);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._1005832115112101991051021059932103114971181051161213211110232108105113);
                    } else {
                        formula13 = new Formula(R.string._1005832115112101991051021059932103114971181051161213211110232108105113);
                        admSubCategory13_7_1_6.addChild(formula13);
                    }
                    formula13.setImage("MUNvNjU=.png");
                }
                Formula admSubCategory13_7_1_7 = new Formula(R.string._707679873282658469);
                subCategory13_7.addChild(admSubCategory13_7_1_7);{
                    if (formula13 != null && formula13.getImage().isEmpty()) {
                        formula13.setTitle(R.string._65583299114111115115451151019911610511111097108329711410197324010917841);
                    } else {
                        formula13 = new Formula(R.string._65583299114111115115451151019911610511111097108329711410197324010917841);
                        admSubCategory13_7_1_7.addChild(formula13);
                    }
                    // Last image in category13. When this category's block closes, formula13 goes
                    // out of scope, and nothing in later categories can retitle this leaf.
                    formula13.setImage("MUNvNjY=.png");
                }
            }
        }

        // Second top-level node. It is built the same way as category13, but with its own tracker,
        // formula14, which starts unassigned.
        Formula category14 = new Formula(R.string.title_formula_category_14);
        categories.add(category14);{
            // Declared without a value, so the first group below must assign it unconditionally
            // before any check may read it.
            Formula formula14;
            Formula subCategory14_1 = new Formula(R.string._4946326976696784827983846584736783);
            category14.addChild(subCategory14_1);{
                Formula admSubCategory14_1_1_1 = new Formula(R.string._6779857679776682178332766587);
                subCategory14_1.addChild(admSubCategory14_1_1_1);{
                    // Unconditional first leaf of category14. It is needed for the same
                    // definite-assignment reason as category13's first leaf, and there is no
                    // earlier leaf in this category to reuse.
                    formula14 = new Formula(R.string._1135832115105122101321111023299104971141031011153240674144329495832114);
                    admSubCategory14_1_1_1.addChild(formula14);
                    formula14.setImage("MkVsZWMwMQ==.png");
                }
                Formula admSubCategory14_1_1_2 = new Formula(R.string._697669678482736732707369766883);
                subCategory14_1.addChild(admSubCategory14_1_1_2);{
                    // Trace: formula14 points to the first group's leaf, which is imaged, so the
                    // else branch creates a new leaf under admSubCategory14_1_1_2.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._69583210110810199116114105993210210510110810032115116114101110103116104);
                    } else {
                        formula14 = new Formula(R.string._69583210110810199116114105993210210510110810032115116114101110103116104);
                        admSubCategory14_1_1_2.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMwMg==.png");
                }
                Formula admSubCategory14_1_1_3 = new Formula(R.string._8472693280827378677380766932797032838580698280798373847379783270798232);
                subCategory14_1.addChild(admSubCategory14_1_1_3);{
                    // This group carries an image and, in the block below, also receives a leaf.
                    // The node therefore has an image of its own and a child.
                    admSubCategory14_1_1_3.setImage("MkVsZWMwMw==.png");

                    // formula14 was not touched by the setImage call above, which targeted the
                    // group. It still points to the second group's leaf, whose image is set, so a
                    // new leaf goes under admSubCategory14_1_1_3.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._7311032999711510132111102325032101108101991161141059932102105101108100);
                    } else {
                        formula14 = new Formula(R.string._7311032999711510132111102325032101108101991161141059932102105101108100);
                        admSubCategory14_1_1_3.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMwNA==.png");
                }
                Formula admSubCategory14_1_1_4 = new Formula(R.string._87798275327970326976696784827367327079826769);
                subCategory14_1.addChild(admSubCategory14_1_1_4);{
                    // Three image-only groups follow. None of them moves formula14, so the seventh
                    // group's check compares against the third group's leaf.
                    admSubCategory14_1_1_4.setImage("MkVsZWMwNQ==.png");
                }
                Formula admSubCategory14_1_1_5 = new Formula(R.string._6976696784827367328079846978847365763268737070698269786769);
                subCategory14_1.addChild(admSubCategory14_1_1_5);{
                    admSubCategory14_1_1_5.setImage("MkVsZWMwNg==.png");
                }
                Formula admSubCategory14_1_1_6 = new Formula(R.string._826976658473797832666984876969783269326578683285);
                subCategory14_1.addChild(admSubCategory14_1_1_6);{
                    admSubCategory14_1_1_6.setImage("MkVsZWMwNw==.png");
                }
                Formula admSubCategory14_1_1_7 = new Formula(R.string._6765806567738465786769);
                subCategory14_1.addChild(admSubCategory14_1_1_7);{
                    // Reaches back past the three image-only groups to the leaf attached under
                    // admSubCategory14_1_1_3. That leaf has an image, so the seventh group gets
                    // its own new leaf.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._6758329997112979910511697110991013240704144328158321161111169710832101);
                    } else {
                        formula14 = new Formula(R.string._6758329997112979910511697110991013240704144328158321161111169710832101);
                        admSubCategory14_1_1_7.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMwOA==.png");
                }
                Formula admSubCategory14_1_1_8 = new Formula(R.string._676580656773847982);
                subCategory14_1.addChild(admSubCategory14_1_1_8);{
                    // The eighth group takes one leaf, checked against the seventh group's leaf
                    // created just above.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._655832971141019732111102321019799104321011081019911611411110010132112108);
                    } else {
                        formula14 = new Formula(R.string._655832971141019732111102321019799104321011081019911611411110010132112108);
                        admSubCategory14_1_1_8.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMwOQ==.png");
                }
                Formula admSubCategory14_1_1_9 = new Formula(R.string._67658065677384657867698332737832836982736983);
                subCategory14_1.addChild(admSubCategory14_1_1_9);{
                    // Three more image-only groups follow. The twelfth group's check reaches back
                    // to the eighth group's leaf.
                    admSubCategory14_1_1_9.setImage("MkVsZWMxMA==.png");
                }
                Formula admSubCategory14_1_1_10 = new Formula(R.string._676580656773846578676983327378328065826576766976);
                subCategory14_1.addChild(admSubCategory14_1_1_10);{
                    admSubCategory14_1_1_10.setImage("MkVsZWMxMQ==.png");
                }
                Formula admSubCategory14_1_1_11 = new Formula(R.string._697669678482736732707369766832697869827189);
                subCategory14_1.addChild(admSubCategory14_1_1_11);{
                    admSubCategory14_1_1_11.setImage("MkVsZWMxMg==.png");
                }
                Formula admSubCategory14_1_1_12 = new Formula(R.string._69786982718932797032676580656773847982);
                subCategory14_1.addChild(admSubCategory14_1_1_12);{
                    // The last group of this sub-category creates a leaf, because the eighth
                    // group's leaf, still in formula14, has an image.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._86616546100583211811110811710910132981011161191011011103211611911132101);
                    } else {
                        formula14 = new Formula(R.string._86616546100583211811110811710910132981011161191011011103211611911132101);
                        admSubCategory14_1_1_12.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMxMw==.png");
                }
            }

            // Second sub-category of category14. Its first check compares against the
            // twelfth-group leaf from the previous sub-category.
            Formula subCategory14_2 = new Formula(R.string._5046326873826967843267858282697884);
            category14.addChild(subCategory14_2);{
                Formula admSubCategory14_2_1_1 = new Formula(R.string._69766967848273673267858282697884);
                subCategory14_2.addChild(admSubCategory14_2_1_1);{
                    // Compares against the leaf of admSubCategory14_1_1_12. That leaf is imaged,
                    // so the new leaf is attached to admSubCategory14_2_1_1, not to the earlier
                    // group.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._73583299117114114101110116324065414432113583299104971141031013240674144);
                    } else {
                        formula14 = new Formula(R.string._73583299117114114101110116324065414432113583299104971141031013240674144);
                        admSubCategory14_2_1_1.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMyMA==.png");
                }
                Formula admSubCategory14_2_1_2 = new Formula(R.string._79727782178332766587);
                subCategory14_2.addChild(admSubCategory14_2_1_2);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._8558321011081019911611410599321121111161011101161059710832100105102102);
                    } else {
                        formula14 = new Formula(R.string._8558321011081019911611410599321121111161011101161059710832100105102102);
                        admSubCategory14_2_1_2.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMyMg==.png");
                }
                // Only the first, second, fifth, tenth, eleventh and fourteenth of this
                // sub-category's fourteen groups receive leaves. The rest, starting here, carry
                // only their own image.
                Formula admSubCategory14_2_1_3 = new Formula(R.string._8779827532678269658469683266893265326785828269788432407479857669821783);
                subCategory14_2.addChild(admSubCategory14_2_1_3);{
                    admSubCategory14_2_1_3.setImage("MkVsZWMyMw==.png");
                }
                Formula admSubCategory14_2_1_4 = new Formula(R.string._69766967848273676576328079876982);
                subCategory14_2.addChild(admSubCategory14_2_1_4);{
                    admSubCategory14_2_1_4.setImage("MkVsZWMyNA==.png");
                }
                Formula admSubCategory14_2_1_5 = new Formula(R.string._82698373838465786769);
                subCategory14_2.addChild(admSubCategory14_2_1_5);{
                    // Reaches back past two image-only groups to the second group's leaf, which
                    // has an image, so the fifth group gets a new leaf.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._961583211410111510511511610511810511612132111102321161041013210997116101);
                    } else {
                        formula14 = new Formula(R.string._961583211410111510511511610511810511612132111102321161041013210997116101);
                        admSubCategory14_2_1_5.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMyNQ==.png");
                }
                Formula admSubCategory14_2_1_6 = new Formula(R.string._836982736983326773826785738483);
                subCategory14_2.addChild(admSubCategory14_2_1_6);{
                    // Four image-only groups in a row. formula14 stays on the fifth group's leaf
                    // throughout.
                    admSubCategory14_2_1_6.setImage("MkVsZWMyNg==.png");
                }
                Formula admSubCategory14_2_1_7 = new Formula(R.string._8065826576766976326773826785738483);
                subCategory14_2.addChild(admSubCategory14_2_1_7);{
                    admSubCategory14_2_1_7.setImage("MkVsZWMyNw==.png");
                }
                Formula admSubCategory14_2_1_8 = new Formula(R.string._8779827532798232726965843269786982718932808279688567696832668932653282);
                subCategory14_2.addChild(admSubCategory14_2_1_8);{
                    admSubCategory14_2_1_8.setImage("MkVsZWMyOA==.png");
                }
                Formula admSubCategory14_2_1_9 = new Formula(R.string._80798769823267797883857780847379783279703265328269837383847982);
                subCategory14_2.addChild(admSubCategory14_2_1_9);{
                    admSubCategory14_2_1_9.setImage("MkVsZWMyOQ==.png");
                }
                Formula admSubCategory14_2_1_10 = new Formula(R.string._6976696784827977798473866932707982676932797032657832697669678482736765);
                subCategory14_2.addChild(admSubCategory14_2_1_10);{
                    // The tenth group's check compares against the fifth group's leaf, across the
                    // four image-only groups, and creates a new leaf here.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._87583211911111410732111102321021111149910132407441443211358329910497114);
                    } else {
                        formula14 = new Formula(R.string._87583211911111410732111102321021111149910132407441443211358329910497114);
                        admSubCategory14_2_1_10.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMzMA==.png");
                }
                Formula admSubCategory14_2_1_11 = new Formula(R.string._7169786982658479828332737832836982736983);
                subCategory14_2.addChild(admSubCategory14_2_1_11);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._1145832105110116101114110971083211410111510511511697110991013211110232);
                    } else {
                        formula14 = new Formula(R.string._1145832105110116101114110971083211410111510511511697110991013211110232);
                        admSubCategory14_2_1_11.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMzMQ==.png");
                }
                Formula admSubCategory14_2_1_12 = new Formula(R.string._71697869826584798283327378328065826576766976);
                subCategory14_2.addChild(admSubCategory14_2_1_12);{
                    // Two image-only groups. formula14 remains on the eleventh group's leaf until
                    // the last group of this sub-category.
                    admSubCategory14_2_1_12.setImage("MkVsZWMzMg==.png");
                }
                Formula admSubCategory14_2_1_13 = new Formula(R.string._7169786982658479828332737832836982736983458065826576766976);
                subCategory14_2.addChild(admSubCategory14_2_1_13);{
                    admSubCategory14_2_1_13.setImage("MkVsZWMzMw==.png");
                }
                Formula admSubCategory14_2_1_14 = new Formula(R.string._877982753265786832807987698232797032716978698265847982);
                subCategory14_2.addChild(admSubCategory14_2_1_14);{
                    // Compares against the eleventh group's leaf, which is imaged, so the
                    // fourteenth group receives the last new leaf of this sub-category.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._725832691021021059910510111099121321111023210310111010111497116111114);
                    } else {
                        formula14 = new Formula(R.string._725832691021021059910510111099121321111023210310111010111497116111114);
                        admSubCategory14_2_1_14.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWMzNA==.png");
                }
            }

            // Third sub-category of category14. Its first seven groups each take one leaf, and its
            // last four carry only an image.
            Formula subCategory14_3 = new Formula(R.string._514632776571786984738377);
            category14.addChild(subCategory14_3);{
                Formula admSubCategory14_3_1_1 = new Formula(R.string._7765717869847367327076858832847282798571723284726932798069783283858270);
                subCategory14_3.addChild(admSubCategory14_3_1_1);{
                    // Crossing into this sub-category, formula14 still points to the fourteenth
                    // group's leaf of the one before. That leaf is imaged, so a new leaf is
                    // attached to admSubCategory14_3_1_1.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._6658321099710311010511611710010132111102321161041013210997103110101116);
                    } else {
                        formula14 = new Formula(R.string._6658321099710311010511611710010132111102321161041013210997103110101116);
                        admSubCategory14_3_1_1.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0MA==.png");
                }
                Formula admSubCategory14_3_1_2 = new Formula(R.string._776571786984736732707982676983327978327779867378713267726582716983);
                subCategory14_3.addChild(admSubCategory14_3_1_2);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._11858321181011081119910511612132111102321161041013299104971141031013240);
                    } else {
                        formula14 = new Formula(R.string._11858321181011081119910511612132111102321161041013299104971141031013240);
                        admSubCategory14_3_1_2.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0MQ==.png");
                }
                Formula admSubCategory14_3_1_3 = new Formula(R.string._7079826769327978326532678582826978844567658282897378713287738269);
                subCategory14_3.addChild(admSubCategory14_3_1_3);{
                    // The middle groups repeat the check, create and image steps, each comparing
                    // against the leaf made in the group just before it.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._73583299117114114101110116324065414432108583210810111010311610432111102);
                    } else {
                        formula14 = new Formula(R.string._73583299117114114101110116324065414432108583210810111010311610432111102);
                        admSubCategory14_3_1_3.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0Mg==.png");
                }
                Formula admSubCategory14_3_1_4 = new Formula(R.string._7079826769326669848769697832503280658265767669763267858282697884456765);
                subCategory14_3.addChild(admSubCategory14_3_1_4);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._1145832100105115116971109910132981011161191011011103211611911132119105);
                    } else {
                        formula14 = new Formula(R.string._1145832100105115116971109910132981011161191011011103211611911132119105);
                        admSubCategory14_3_1_4.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0Mw==.png");
                }
                Formula admSubCategory14_3_1_5 = new Formula(R.string._7765717869847367327073697668327970326532767978713267858282697884456772);
                subCategory14_3.addChild(admSubCategory14_3_1_5);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._1145832112101114112101110100105991171089711432100105115116971109910132);
                    } else {
                        formula14 = new Formula(R.string._1145832112101114112101110100105991171089711432100105115116971109910132);
                        admSubCategory14_3_1_5.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0NA==.png");
                }
                Formula admSubCategory14_3_1_6 = new Formula(R.string._776571786984736732707369766832797032653276797980);
                subCategory14_3.addChild(admSubCategory14_3_1_6);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._11058321101171099810111432111102321161171141101153211210111432117110105);
                    } else {
                        formula14 = new Formula(R.string._11058321101171099810111432111102321161171141101153211210111432117110105);
                        admSubCategory14_3_1_6.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0NQ==.png");
                }
                Formula admSubCategory14_3_1_7 = new Formula(R.string._7378688567696832697669678482797779847386693270798267693245327065826568);
                subCategory14_3.addChild(admSubCategory14_3_1_7);{
                    // The seventh group's leaf is the last leaf of this sub-category and stays in
                    // formula14 through the image-only groups that follow.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._7858321101171099810111411532111102321161171141101153211210111432108111);
                    } else {
                        formula14 = new Formula(R.string._7858321101171099810111411532111102321161171141101153211210111432108111);
                        admSubCategory14_3_1_7.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM0Ng==.png");
                }
                Formula admSubCategory14_3_1_8 = new Formula(R.string._73786885678465786769);
                subCategory14_3.addChild(admSubCategory14_3_1_8);{
                    // The trailing image-only groups leave formula14 on the seventh group's leaf
                    // when the next sub-category starts.
                    admSubCategory14_3_1_8.setImage("MkVsZWM0Nw==.png");
                }
                Formula admSubCategory14_3_1_9 = new Formula(R.string._697669678482736732697869827189);
                subCategory14_3.addChild(admSubCategory14_3_1_9);{
                    admSubCategory14_3_1_9.setImage("MkVsZWM0OA==.png");
                }
                Formula admSubCategory14_3_1_10 = new Formula(R.string._776571786984736732697869827189);
                subCategory14_3.addChild(admSubCategory14_3_1_10);{
                    admSubCategory14_3_1_10.setImage("MkVsZWM0OQ==.png");
                }
                Formula admSubCategory14_3_1_11 = new Formula(R.string._697669678482736745776571786984736732697869827189);
                subCategory14_3.addChild(admSubCategory14_3_1_11);{
                    admSubCategory14_3_1_11.setImage("MkVsZWM1MA==.png");
                }
            }

            // Fourth sub-category of category14, with eleven groups. Leaf-bearing and image-only
            // groups alternate in short runs.
            Formula subCategory14_4 = new Formula(R.string._52463265768469827865847378713267858282697884);
            category14.addChild(subCategory14_4);{
                Formula admSubCategory14_4_1_1 = new Formula(R.string._66658373673280658265776984698283);
                subCategory14_4.addChild(admSubCategory14_4_1_1);{
                    // Compares against the seventh-group leaf of the previous sub-category, since
                    // that sub-category's last four groups only took images.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._1055832105110115116971101169711010111111711532991171141141011101163240);
                    } else {
                        formula14 = new Formula(R.string._1055832105110115116971101169711010111111711532991171141141011101163240);
                        admSubCategory14_4_1_1.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM2MA==.png");
                }
                Formula admSubCategory14_4_1_2 = new Formula(R.string._6970706967847386693267858282697884326578683286797684657169);
                subCategory14_4.addChild(admSubCategory14_4_1_2);{
                    // Two image-only groups. The fourth group's check below still sees the first
                    // group's leaf.
                    admSubCategory14_4_1_2.setImage("MkVsZWM2MQ==.png");
                }
                Formula admSubCategory14_4_1_3 = new Formula(R.string._7972778217833276658732797032656732678582826978843267797884657378737871);
                subCategory14_4.addChild(admSubCategory14_4_1_3);{
                    admSubCategory14_4_1_3.setImage("MkVsZWM2Mg==.png");
                }
                Formula admSubCategory14_4_1_4 = new Formula(R.string._6779788465737873787132797876893273786885678479823276);
                subCategory14_4.addChild(admSubCategory14_4_1_4);{
                    // Reaches back past the two image-only groups to the first group's leaf. It is
                    // imaged, so admSubCategory14_4_1_4 gets a new leaf.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._9095765832105110100117991161051181013211410197991169711099101);
                    } else {
                        formula14 = new Formula(R.string._9095765832105110100117991161051181013211410197991169711099101);
                        admSubCategory14_4_1_4.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM2Mw==.png");
                }
                Formula admSubCategory14_4_1_5 = new Formula(R.string._677978846573787378713279787689326765806567738479823267);
                subCategory14_4.addChild(admSubCategory14_4_1_5);{
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._9095675832999711297991051161051181013211410197991169711099101);
                    } else {
                        formula14 = new Formula(R.string._9095675832999711297991051161051181013211410197991169711099101);
                        admSubCategory14_4_1_5.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM2NA==.png");
                }
                Formula admSubCategory14_4_1_6 = new Formula(R.string._677978846573787378713282443276326578683267327378326532836982736983);
                subCategory14_4.addChild(admSubCategory14_4_1_6);{
                    // The sixth group's leaf becomes the tracker through the four image-only
                    // groups that follow.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._9058321051091121011009711099101);
                    } else {
                        formula14 = new Formula(R.string._9058321051091121011009711099101);
                        admSubCategory14_4_1_6.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM2NQ==.png");
                }
                Formula admSubCategory14_4_1_7 = new Formula(R.string._8072658369326578717669);
                subCategory14_4.addChild(admSubCategory14_4_1_7);{
                    // Four image-only groups before the last group. The final check therefore
                    // compares against the sixth group's leaf.
                    admSubCategory14_4_1_7.setImage("MkVsZWM2Ng==.png");
                }
                Formula admSubCategory14_4_1_8 = new Formula(R.string._807987698232706567847982);
                subCategory14_4.addChild(admSubCategory14_4_1_8);{
                    admSubCategory14_4_1_8.setImage("MkVsZWM2Nw==.png");
                }
                Formula admSubCategory14_4_1_9 = new Formula(R.string._82696576328079876982);
                subCategory14_4.addChild(admSubCategory14_4_1_9);{
                    admSubCategory14_4_1_9.setImage("MkVsZWM2OA==.png");
                }
                Formula admSubCategory14_4_1_10 = new Formula(R.string._6976696784827367657632826983797865786769);
                subCategory14_4.addChild(admSubCategory14_4_1_10);{
                    admSubCategory14_4_1_10.setImage("MkVsZWM2OQ==.png");
                }
                Formula admSubCategory14_4_1_11 = new Formula(R.string._67726578717378713286797684657169328773847232848265788370798277698283);
                subCategory14_4.addChild(admSubCategory14_4_1_11);{
                    // Last leaf of category14. formula14 goes out of scope when this category's
                    // block closes.
                    if (formula14 != null && formula14.getImage().isEmpty()) {
                        formula14.setTitle(R.string._7883214432788322583211011710998101114321111023211611711411011532105110);
                    } else {
                        formula14 = new Formula(R.string._7883214432788322583211011710998101114321111023211611711411011532105110);
                        admSubCategory14_4_1_11.addChild(formula14);
                    }
                    formula14.setImage("MkVsZWM3MA==.png");
                }
            }
        }

        // Third top-level node. The groups in its first sub-category are held in variables named
        // leafCategory, but they are attached and used exactly like the admSubCategory groups
        // elsewhere.
        Formula category15 = new Formula(R.string.title_formula_category_15);
        categories.add(category15);{
            // Separate tracker for this category. It starts unassigned, as formula13 and formula14
            // did.
            Formula formula15;
            Formula subCategory15_1 = new Formula(R.string._4946327165833276658783);
            category15.addChild(subCategory15_1);{
                Formula leafCategory15_1_1 = new Formula(R.string._756976867378328469778069826584858269);
                subCategory15_1.addChild(leafCategory15_1_1);{
                    // Unconditional first leaf, as required before the first check in this
                    // category reads formula15.
                    formula15 = new Formula(R.string._8458321161011091121011149711611711410132105110327510110811810511032115);
                    leafCategory15_1_1.addChild(formula15);
                    formula15.setImage("M05oaWV0MDE=.png");
                }
                Formula leafCategory15_1_2 = new Formula(R.string._6981856584737978327970328384658469);
                subCategory15_1.addChild(leafCategory15_1_2);{
                    // Trace: formula15 holds the first group's leaf, which is imaged, so the else
                    // branch adds a new leaf to leafCategory15_1_2.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._1125832112114101115115117114101324080443280971159997108414432865832118);
                    } else {
                        formula15 = new Formula(R.string._1125832112114101115115117114101324080443280971159997108414432865832118);
                        leafCategory15_1_2.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MDI=.png");
                }
                Formula leafCategory15_1_3 = new Formula(R.string._73686965763271658332766587);
                subCategory15_1.addChild(leafCategory15_1_3);{
                    // Image-only group. formula15 stays on the second group's leaf.
                    leafCategory15_1_3.setImage("M05oaWV0MDM=.png");
                }
                Formula leafCategory15_1_4 = new Formula(R.string._66798976698217833276658732707982328082698383858269);
                subCategory15_1.addChild(leafCategory15_1_4);{
                    // The check looks past the image-only third group to the second group's leaf.
                    // That leaf has an image, so a new leaf is created under leafCategory15_1_4.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._73102321161041013211610110911210111497116117114101321111023211610410132);
                    } else {
                        formula15 = new Formula(R.string._73102321161041013211610110911210111497116117114101321111023211610410132);
                        leafCategory15_1_4.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MDQ=.png");
                }
                Formula leafCategory15_1_5 = new Formula(R.string._7165894576858383656739833276658732797032808269838385826945846977806982);
                subCategory15_1.addChild(leafCategory15_1_5);{
                    // The fifth group receives three leaves. This first block creates one and
                    // images it before the next check.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._7310232116104101321181111081171091013211111032973210397115321051153299);
                    } else {
                        formula15 = new Formula(R.string._7310232116104101321181111081171091013211111032973210397115321051153299);
                        leafCategory15_1_5.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MDU=.png");

                    // Second leaf of the fifth group, appended after the first because formula15
                    // points to that first, already imaged leaf.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._1125832112114101115115117114101321111023210397115329711632116101109112);
                    } else {
                        formula15 = new Formula(R.string._1125832112114101115115117114101321111023210397115329711632116101109112);
                        leafCategory15_1_5.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MDY=.png");

                    // Third leaf of the fifth group. The group ends with three children in the
                    // order of these blocks.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._6912097109112108101321191041011103211661483275101108118105110);
                    } else {
                        formula15 = new Formula(R.string._6912097109112108101321191041011103211661483275101108118105110);
                        leafCategory15_1_5.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MDc=.png");
                }
                Formula leafCategory15_1_6 = new Formula(R.string._677265827669833983327665873279703286797685776983);
                subCategory15_1.addChild(leafCategory15_1_6);{
                    // The sixth group's leaf is the last leaf of this sub-category.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._731023211610410132112114101115115117114101321111103297321039711532105115);
                    } else {
                        formula15 = new Formula(R.string._731023211610410132112114101115115117114101321111103297321039711532105115);
                        leafCategory15_1_6.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MDg=.png");
                }
            }

            // Second sub-category of category15. Its first check compares against the sixth
            // group's leaf from the sub-category before.
            Formula subCategory15_2 = new Formula(R.string._5046326772657871698332797032838465846932657868328372658069);
            category15.addChild(subCategory15_2);{
                Formula admSubCategory15_2_1_1 = new Formula(R.string._72696584);
                subCategory15_2.addChild(admSubCategory15_2_1_1);{
                    // Compares against the leaf of leafCategory15_1_6. It is imaged, so a new leaf
                    // goes under admSubCategory15_2_1_1.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._8195101583272101971163210110910511611610110044328195114583210410197116);
                    } else {
                        formula15 = new Formula(R.string._8195101583272101971163210110910511611610110044328195114583210410197116);
                        admSubCategory15_2_1_1.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTA=.png");

                    // Second leaf of the first group, created because the first leaf has just been
                    // imaged.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._8410410132115112101991051021059932104101971161153211110232115111109101);
                    } else {
                        formula15 = new Formula(R.string._8410410132115112101991051021059932104101971161153211110232115111109101);
                        admSubCategory15_2_1_1.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTFlbg==.png");
                }
                Formula admSubCategory15_2_1_2 = new Formula(R.string._7085837379783240708269699073787132798232837976736873707367658473797841);
                subCategory15_2.addChild(admSubCategory15_2_1_2);{
                    // The second group also takes two leaves, built in the same order: create,
                    // image, then create and image again.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._815832113117971101161051161213211110232104101971163240744144329555832104);
                    } else {
                        formula15 = new Formula(R.string._815832113117971101161051161213211110232104101971163240744144329555832104);
                        admSubCategory15_2_1_2.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTI=.png");

                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._7210197116321111023210211711510511111032111102321151111091013210997116);
                    } else {
                        formula15 = new Formula(R.string._7210197116321111023210211711510511111032111102321151111091013210997116);
                        admSubCategory15_2_1_2.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTNlbg==.png");
                }
                Formula admSubCategory15_2_1_3 = new Formula(R.string._866580798273906584737978);
                subCategory15_2.addChild(admSubCategory15_2_1_3);{
                    // The third group repeats the two-leaf pattern, each leaf attached to
                    // admSubCategory15_2_1_3.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._7658321041019711632111102321189711211111410512297116105111110);
                    } else {
                        formula15 = new Formula(R.string._7658321041019711632111102321189711211111410512297116105111110);
                        admSubCategory15_2_1_3.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTQ=.png");

                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._7210197116321111023211897112111114105122971161051111103211110232115111);
                    } else {
                        formula15 = new Formula(R.string._7210197116321111023211897112111114105122971161051111103211110232115111);
                        admSubCategory15_2_1_3.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTVlbg==.png");
                }
                Formula admSubCategory15_2_1_4 = new Formula(R.string._76737869658232698880657883737978);
                subCategory15_2.addChild(admSubCategory15_2_1_4);{
                    // The fourth group takes a single leaf. That leaf stays the tracker through
                    // the two image-only groups that follow.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._10895111583211111410510310511097108321081011101031161043240109414432945);
                    } else {
                        formula15 = new Formula(R.string._10895111583211111410510310511097108321081011101031161043240109414432945);
                        admSubCategory15_2_1_4.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTY=.png");
                }
                Formula admSubCategory15_2_1_5 = new Formula(R.string._86797685776932698880657883737978);
                subCategory15_2.addChild(admSubCategory15_2_1_5);{
                    // Two image-only groups. formula15 stays on the fourth group's leaf.
                    admSubCategory15_2_1_5.setImage("M05oaWV0MTc=.png");
                }
                Formula admSubCategory15_2_1_6 = new Formula(R.string._6582696532698880657883737978);
                subCategory15_2.addChild(admSubCategory15_2_1_6);{
                    admSubCategory15_2_1_6.setImage("M05oaWV0MTg=.png");
                }
                Formula admSubCategory15_2_1_7 = new Formula(R.string._6772657871693279703268697883738489324086797685776984827367327765838332);
                subCategory15_2.addChild(admSubCategory15_2_1_7);{
                    // Reaches back past the two image-only groups to the fourth group's leaf,
                    // which is imaged, so the seventh group gets a new leaf.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._689511158321111141051031051109710832100101110115105116121324010710347109);
                    } else {
                        formula15 = new Formula(R.string._689511158321111141051031051109710832100101110115105116121324010710347109);
                        admSubCategory15_2_1_7.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MTk=.png");
                }
                Formula admSubCategory15_2_1_8 = new Formula(R.string._6772657871693279703268736577698469823279703284726932678279838332836967);
                subCategory15_2.addChild(admSubCategory15_2_1_8);{
                    // The sub-category closes with an image-only group, so formula15 enters the
                    // next sub-category pointing to the seventh group's leaf.
                    admSubCategory15_2_1_8.setImage("M05oaWV0MjA=.png");
                }
            }

            // Third sub-category of category15. Its second group takes three leaves, and its third
            // group runs four title blocks.
            Formula subCategory15_3 = new Formula(R.string._5146328472698277796889786577736783);
            category15.addChild(subCategory15_3);{
                Formula admSubCategory15_3_1_1 = new Formula(R.string._84726932707382838432766587327970328472698277796889786577736783);
                subCategory15_3.addChild(admSubCategory15_3_1_1);{
                    // Compares against the seventh group's leaf from the previous sub-category. It
                    // is imaged, so a new leaf is attached to admSubCategory15_3_1_1.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._8710855832991049711010310132105110321051101161011141109710832101110101);
                    } else {
                        formula15 = new Formula(R.string._8710855832991049711010310132105110321051101161011141109710832101110101);
                        admSubCategory15_3_1_1.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MjE=.png");
                }
                Formula admSubCategory15_3_1_2 = new Formula(R.string._6580807673676584737978327970327073828384327665873284793273686965763271);
                subCategory15_3.addChild(admSubCategory15_3_1_2);{
                    // The second group receives three leaves, each created and imaged before the
                    // next check.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._45328611110811710910132105115329911111011511697110116);
                    } else {
                        formula15 = new Formula(R.string._45328611110811710910132105115329911111011511697110116);
                        admSubCategory15_3_1_2.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MjI=.png");

                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._45328011410111511511711410132105115329911111011511697110116443287395832);
                    } else {
                        formula15 = new Formula(R.string._45328011410111511511711410132105115329911111011511697110116443287395832);
                        admSubCategory15_3_1_2.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MjM=.png");

                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._4532841011091121011149711611711410132105115329911111011511697110116);
                    } else {
                        formula15 = new Formula(R.string._4532841011091121011149711611711410132105115329911111011511697110116);
                        admSubCategory15_3_1_2.addChild(formula15);
                    }
                    formula15.setImage("M05oaWV0MjQ=.png");
                }
                Formula admSubCategory15_3_1_3 = new Formula(R.string._8472693283696779786832766587327970328472698277796889786577736783);
                subCategory15_3.addChild(admSubCategory15_3_1_3);{
                    // This group has four title blocks but only two setImage calls, one after the
                    // second block and one after the fourth. Each call applies to whatever leaf
                    // formula15 points to at that moment.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._45328410410132101102102105991051011109912132111102329732991219910810599);
                    } else {
                        formula15 = new Formula(R.string._45328410410132101102102105991051011109912132111102329732991219910810599);
                        admSubCategory15_3_1_3.addChild(formula15);
                    }
                    // No setImage call sits between the previous block and this one, so this check
                    // reads the image of the leaf the previous block just created. Whether it
                    // retitles that leaf or adds another depends on the image a newly constructed
                    // Formula starts with, which this method does not set.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._878242583211911111410732999711411410510110032111117116321121011143299121);
                    } else {
                        formula15 = new Formula(R.string._878242583211911111410732999711411410510110032111117116321121011143299121);
                        admSubCategory15_3_1_3.addChild(formula15);
                    }
                    // The only image call after the first two title blocks. It goes to whichever
                    // leaf formula15 points to once the second block has run.
                    formula15.setImage("M05oaWV0MjU=.png");

                    // The check here follows a setImage call, so it sees an imaged leaf and adds a
                    // new child under admSubCategory15_3_1_3.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._4532779712010510911710932116104101114109971083210110210210599105101110);
                    } else {
                        formula15 = new Formula(R.string._4532779712010510911710932116104101114109971083210110210210599105101110);
                        admSubCategory15_3_1_3.addChild(formula15);
                    }
                    // Again directly follows a title block with no image call between them, so the
                    // outcome rests on the starting image of the leaf just created, in the same
                    // way as the earlier pair.
                    if (formula15 != null && formula15.getImage().isEmpty()) {
                        formula15.setTitle(R.string._8483214432848322583210410510310410111432971101003210811111910111432116);
                    } else {
                        formula15 = new Formula(R.string._8483214432848322583210410510310410111432971101003210811111910111432116);
                        admSubCategory15_3_1_3.addChild(formula15);
                    }
                    // Last image of category15. It lands on formula15's leaf after the fourth
                    // title block, and formula15 then goes out of scope.
                    formula15.setImage("M05oaWV0MjY=.png");
                }
            }
        }

        // Fourth top-level node, with its own tracker formula16.
        Formula category16 = new Formula(R.string.title_formula_category_16);
        categories.add(category16);{
            Formula formula16;
            Formula subCategory16_1 = new Formula(R.string._49463283737780766932726582777978736732777984737978);
            category16.addChild(subCategory16_1);{
                Formula admSubCategory16_1_1 = new Formula(R.string._838082737871);
                subCategory16_1.addChild(admSubCategory16_1_1);{
                    // Unconditional first leaf, satisfying definite assignment before this
                    // category's first check reads formula16.
                    formula16 = new Formula(R.string._10758321151121141051101033299111110115116971101163240784710941443211558);
                    admSubCategory16_1_1.addChild(formula16);
                    formula16.setImage("NERhb2RvbmcwMQ==.png");
                }
                Formula admSubCategory16_1_2 = new Formula(R.string._8380827378718332737832836982736983);
                subCategory16_1.addChild(admSubCategory16_1_2);{
                    // Trace: the first group's leaf is imaged, so admSubCategory16_1_2 receives a
                    // new leaf.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._1075832115112114105110103329911111011511697110116321111023211610410132);
                    } else {
                        formula16 = new Formula(R.string._1075832115112114105110103329911111011511697110116321111023211610410132);
                        admSubCategory16_1_2.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwMg==.png");
                }
                Formula admSubCategory16_1_3 = new Formula(R.string._83808273787183327378328065826576766976);
                subCategory16_1.addChild(admSubCategory16_1_3);{
                    // Image-only group. formula16 stays on the second group's leaf.
                    admSubCategory16_1_3.setImage("NERhb2RvbmcwMw==.png");
                }
                Formula admSubCategory16_1_4 = new Formula(R.string._837377807669328069786885768577);
                subCategory16_1.addChild(admSubCategory16_1_4);{
                    // Reaches back past the image-only group to the second group's leaf. That leaf
                    // has an image, so a new leaf is created under admSubCategory16_1_4.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._9695832971101031171089711432118101108111991051161213240114971004711541);
                    } else {
                        formula16 = new Formula(R.string._9695832971101031171089711432118101108111991051161213240114971004711541);
                        admSubCategory16_1_4.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwNA==.png");
                }
                Formula admSubCategory16_1_5 = new Formula(R.string._77798473797832698185658473797883);
                subCategory16_1.addChild(admSubCategory16_1_5);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._1155832100105115112108979910110910111011644329455832971101031081014432);
                    } else {
                        formula16 = new Formula(R.string._1155832100105115112108979910110910111011644329455832971101031081014432);
                        admSubCategory16_1_5.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwNQ==.png");
                }
                Formula admSubCategory16_1_6 = new Formula(R.string._697869827189);
                subCategory16_1.addChild(admSubCategory16_1_6);{
                    // The sixth group takes one leaf in the same way, compared against the fifth
                    // group's imaged leaf.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._6995112583211211111610111011610597108321011101011141031214432699510758);
                    } else {
                        formula16 = new Formula(R.string._6995112583211211111610111011610597108321011101011141031214432699510758);
                        admSubCategory16_1_6.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwNg==.png");
                }
                Formula admSubCategory16_1_7 = new Formula(R.string._6772657871693279703280698273796832707976767987737871328472693267726578);
                subCategory16_1.addChild(admSubCategory16_1_7);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._9455832991111011021021059910510111011632111102321081051101019711432101);
                    } else {
                        formula16 = new Formula(R.string._9455832991111011021021059910510111011632111102321081051101019711432101);
                        admSubCategory16_1_7.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwNw==.png");
                }
                // Uses the same title id as the previous group, so two sibling groups show the
                // same title. Each still gets its own leaf below, through separate addChild calls.
                Formula admSubCategory16_1_8 = new Formula(R.string._6772657871693279703280698273796832707976767987737871328472693267726578);
                subCategory16_1.addChild(admSubCategory16_1_8);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._10458321041011051031041163211110232112101110100117108117109443282583269);
                    } else {
                        formula16 = new Formula(R.string._10458321041011051031041163211110232112101110100117108117109443282583269);
                        admSubCategory16_1_8.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwOA==.png");
                }
                Formula admSubCategory16_1_9 = new Formula(R.string._8069786885768577);
                subCategory16_1.addChild(admSubCategory16_1_9);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        // This title id is also used for a leaf in category13. The two leaves are
                        // separate objects, so setting this one's image leaves the other alone.
                        formula16.setTitle(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
                    } else {
                        formula16 = new Formula(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
                        admSubCategory16_1_9.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcwOQ==.png");
                }
            }

            // Second sub-category of category16. Its first two groups carry only images, and its
            // third group takes a leaf.
            Formula subCategory16_2 = new Formula(R.string._504632806982737968736732777984737978);
            category16.addChild(subCategory16_2);{
                Formula admSubCategory16_2_1 = new Formula(R.string._87658669766978718472);
                subCategory16_2.addChild(admSubCategory16_2_1);{
                    // Image-only groups do not assign formula16, so it still points to the ninth
                    // group's leaf from the previous sub-category.
                    admSubCategory16_2_1.setImage("NERhb2RvbmcxMA==.png");
                }
                Formula admSubCategory16_2_2 = new Formula(R.string._70857867847379783279703287658669326584328379776932807973788483);
                subCategory16_2.addChild(admSubCategory16_2_2);{
                    admSubCategory16_2_2.setImage("NERhb2RvbmcxMQ==.png");
                }
                Formula admSubCategory16_2_3 = new Formula(R.string._8765866932737884698270698269786769);
                subCategory16_2.addChild(admSubCategory16_2_3);{
                    // Reaches back across the two image-only groups and the sub-category boundary
                    // to the ninth group's leaf. That leaf has an image, so a new leaf is attached
                    // to admSubCategory16_2_3.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._8383214432838322583250321151111171149910111532111102321199711810132104);
                    } else {
                        formula16 = new Formula(R.string._8383214432838322583250321151111171149910111532111102321199711810132104);
                        admSubCategory16_2_3.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxMmVu.png");
                }
            }

            // Third sub-category of category16. Each of its five groups takes a leaf, and the last
            // group takes two.
            Formula subCategory16_3 = new Formula(R.string._5146328379857868328765866983);
            category16.addChild(subCategory16_3);{
                Formula admSubCategory16_3_1 = new Formula(R.string._8379857868328380696968);
                subCategory16_3.addChild(admSubCategory16_3_1);{
                    // Compares against the leaf of admSubCategory16_2_3, which is imaged, so a new
                    // leaf goes under admSubCategory16_3_1.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._118324010947115415832115111117110100321151121011011003210511032101110118);
                    } else {
                        formula16 = new Formula(R.string._118324010947115415832115111117110100321151121011011003210511032101110118);
                        admSubCategory16_3_1.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxMw==.png");
                }
                Formula admSubCategory16_3_2 = new Formula(R.string._837985786832737884697883738489);
                subCategory16_3.addChild(admSubCategory16_3_2);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._69583211511111711010032101110101114103121324074414432805832115111117110);
                    } else {
                        formula16 = new Formula(R.string._69583211511111711010032101110101114103121324074414432805832115111117110);
                        admSubCategory16_3_2.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxNA==.png");
                }
                Formula admSubCategory16_3_3 = new Formula(R.string._837985786832737884697883738489327669866976);
                subCategory16_3.addChild(admSubCategory16_3_3);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._739511158321161041013211511697110100971141003211410110210111410111099101);
                    } else {
                        formula16 = new Formula(R.string._739511158321161041013211511697110100971141003211410110210111410111099101);
                        admSubCategory16_3_3.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxNQ==.png");
                }
                Formula admSubCategory16_3_4 = new Formula(R.string._847269326879808076698232697070696784);
                subCategory16_3.addChild(admSubCategory16_3_4);{
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._1189579583211610410132114101108971161051181013211511210110110032111102);
                    } else {
                        formula16 = new Formula(R.string._1189579583211610410132114101108971161051181013211511210110110032111102);
                        admSubCategory16_3_4.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxNg==.png");
                }
                Formula admSubCategory16_3_5 = new Formula(R.string._8379857868328380696968327378327165836983);
                subCategory16_3.addChild(admSubCategory16_3_5);{
                    // The fifth group receives two leaves. This first one is created and imaged
                    // before the second block checks it.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._11858321151121011011003211110232115111117110100324010947115414432825832);
                    } else {
                        formula16 = new Formula(R.string._11858321151121011011003211110232115111117110100324010947115414432825832);
                        admSubCategory16_3_5.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxNw==.png");

                    // Second leaf of the fifth group. It becomes the last leaf of category16 once
                    // imaged.
                    if (formula16 != null && formula16.getImage().isEmpty()) {
                        formula16.setTitle(R.string._6912097109112108101321051103297105114);
                    } else {
                        formula16 = new Formula(R.string._6912097109112108101321051103297105114);
                        admSubCategory16_3_5.addChild(formula16);
                    }
                    formula16.setImage("NERhb2RvbmcxOA==.png");
                }
            }
        }

        // Fifth top-level node, with its own tracker formula17.
        Formula category17 = new Formula(R.string.title_formula_category_17);
        categories.add(category17);{
            Formula formula17;
            Formula subCategory17_1 = new Formula(R.string._49463271697977698482736732798084736783);
            category17.addChild(subCategory17_1);{
                Formula admSubCategory17_1_1 = new Formula(R.string._766587833279703282697076696784737978);
                subCategory17_1.addChild(admSubCategory17_1_1);{
                    // Unconditional first leaf for category17, required before the first check
                    // reads formula17.
                    formula17 = new Formula(R.string._8373583210511099105100101110116321149712144327382583211410110210810199);
                    admSubCategory17_1_1.addChild(formula17);
                    formula17.setImage("NVF1YW5nMDE=.png");
                }
                Formula admSubCategory17_1_2 = new Formula(R.string._82697082656784738669327378686988);
                subCategory17_1.addChild(admSubCategory17_1_2);{
                    // Trace: the first group's leaf has its image, so a new leaf is attached to
                    // admSubCategory17_1_2.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
                    } else {
                        formula17 = new Formula(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
                        admSubCategory17_1_2.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDI=.png");
                }
                Formula admSubCategory17_1_3 = new Formula(R.string._7665873279703282697082656784737978);
                subCategory17_1.addChild(admSubCategory17_1_3);{
                    // The third group takes two leaves, each created after the previous one was
                    // imaged.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._110832158321141011021149799116105118101321051101001011203211110232116104);
                    } else {
                        formula17 = new Formula(R.string._110832158321141011021149799116105118101321051101001011203211110232116104);
                        admSubCategory17_1_3.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDM=.png");

                    // Second leaf of the third group, added under admSubCategory17_1_3 after the
                    // first.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._7310232109101100105117109324932105115321189799117117109);
                    } else {
                        formula17 = new Formula(R.string._7310232109101100105117109324932105115321189799117117109);
                        admSubCategory17_1_3.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDQ=.png");
                }
                Formula admSubCategory17_1_4 = new Formula(R.string._847984657632826970766967847379783280726978797769787978);
                subCategory17_1.addChild(admSubCategory17_1_4);{
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._841041011141013210511532110111321141011021149799116101100321149712132105);
                    } else {
                        formula17 = new Formula(R.string._841041011141013210511532110111321141011021149799116101100321149712132105);
                        admSubCategory17_1_4.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDU=.png");
                }
                Formula admSubCategory17_1_5 = new Formula(R.string._8082738377);
                subCategory17_1.addChild(admSubCategory17_1_5);{
                    // The fifth group receives three leaves in successive blocks, appended in
                    // order under admSubCategory17_1_5.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._65583297112101120329711010310810144326858321001011181059711610511111032);
                    } else {
                        formula17 = new Formula(R.string._65583297112101120329711010310810144326858321001011181059711610511111032);
                        admSubCategory17_1_5.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDY=.png");

                    // Second of the three leaves. formula17 points to the first, already imaged,
                    // so a new child is created.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._453267111110100105116105111110321161113210497118101321141011021149799116);
                    } else {
                        formula17 = new Formula(R.string._453267111110100105116105111110321161113210497118101321141011021149799116);
                        admSubCategory17_1_5.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDc=.png");

                    // Third leaf of the fifth group, created because the second has just received
                    // its image.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._45328710410111032971101031081013211110232105110991051001011109910132105);
                    } else {
                        formula17 = new Formula(R.string._45328710410111032971101031081013211110232105110991051001011109910132105);
                        admSubCategory17_1_5.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMDg=.png");
                }
                Formula admSubCategory17_1_6 = new Formula(R.string._847273783276697883);
                subCategory17_1.addChild(admSubCategory17_1_6);{
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._1025832102111999710832108101110103116104324099111110118101114103105110);
                    } else {
                        formula17 = new Formula(R.string._1025832102111999710832108101110103116104324099111110118101114103105110);
                        admSubCategory17_1_6.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMTA=.png");
                }
                Formula admSubCategory17_1_7 = new Formula(R.string._7765717873707367658473797832706567847982);
                subCategory17_1.addChild(admSubCategory17_1_7);{
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._10495735832105109971031013210410110510310411644321049579583211198106101);
                    } else {
                        formula17 = new Formula(R.string._10495735832105109971031013210410110510310411644321049579583211198106101);
                        admSubCategory17_1_7.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMTE=.png");
                }
                Formula admSubCategory17_1_8 = new Formula(R.string._8079876982327970328472693276697883);
                subCategory17_1.addChild(admSubCategory17_1_8);{
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        // Same title id as the leaf of the second group in this sub-category. A
                        // distinct Formula is built, so admSubCategory17_1_8 gets its own leaf
                        // showing that title.
                        formula17.setTitle(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
                    } else {
                        formula17 = new Formula(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
                        admSubCategory17_1_8.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMTI=.png");
                }
            }

            // Second sub-category of category17. Its three groups each take one leaf.
            Formula subCategory17_2 = new Formula(R.string._50463281856578848577327970327673717284);
            category17.addChild(subCategory17_2);{
                Formula admSubCategory17_2_1 = new Formula(R.string._80727984797832697869827189);
                subCategory17_2.addChild(admSubCategory17_2_1);{
                    // Compares against the leaf of admSubCategory17_1_8. It is imaged, so a new
                    // leaf is attached to admSubCategory17_2_1.
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._10458328010897110991073911532991111101151169711011644321025832102114101);
                    } else {
                        formula17 = new Formula(R.string._10458328010897110991073911532991111101151169711011644321025832102114101);
                        admSubCategory17_2_1.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMjA=.png");
                }
                Formula admSubCategory17_2_2 = new Formula(R.string._6779786873847379783284793272658669328072798479697669678482736732697070);
                subCategory17_2.addChild(admSubCategory17_2_2);{
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._955583211997118101108101110103116104321111023211610410132115104105110110);
                    } else {
                        formula17 = new Formula(R.string._955583211997118101108101110103116104321111023211610410132115104105110110);
                        admSubCategory17_2_2.addChild(formula17);
                    }
                    formula17.setImage("NVF1YW5nMjE=.png");
                }
                Formula admSubCategory17_2_3 = new Formula(R.string._6973788384697378398332698185658473797832656679858432807279847969766967);
                subCategory17_2.addChild(admSubCategory17_2_3);{
                    if (formula17 != null && formula17.getImage().isEmpty()) {
                        formula17.setTitle(R.string._1095832109971151153211110232112104111116111101108101991161141111103240);
                    } else {
                        formula17 = new Formula(R.string._1095832109971151153211110232112104111116111101108101991161141111103240);
                        admSubCategory17_2_3.addChild(formula17);
                    }
                    // Last image of category17. formula17 goes out of scope when the category's
                    // block closes.
                    formula17.setImage("NVF1YW5nMjI=.png");
                }
            }
        }

        // Sixth top-level node, with its own tracker formula18.
        Formula category18 = new Formula(R.string.title_formula_category_18);
        categories.add(category18);{
            Formula formula18;
            Formula subCategory18_1 = new Formula(R.string._4946328472697982893279703282697665847386738489);
            category18.addChild(subCategory18_1);{
                Formula admSubCategory18_1_1 = new Formula(R.string._776583838211697869827189326981857386657669786769);
                subCategory18_1.addChild(admSubCategory18_1_1);{
                    // Unconditional first leaf for category18, needed before any check reads
                    // formula18.
                    formula18 = new Formula(R.string._10958321099711511532401071034144326958321011101011141031213211110232111);
                    admSubCategory18_1_1.addChild(formula18);
                    formula18.setImage("NkhhdG5oYW4wMA==.png");
                }
                Formula admSubCategory18_1_2 = new Formula(R.string._766978718472326779788482656784737978);
                subCategory18_1.addChild(admSubCategory18_1_2);{
                    // Trace: the first group's leaf is imaged, so admSubCategory18_1_2 receives a
                    // new leaf.
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._10895111583211410197108321081011101031161043211110232111981061019911644);
                    } else {
                        formula18 = new Formula(R.string._10895111583211410197108321081011101031161043211110232111981061019911644);
                        admSubCategory18_1_2.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wMQ==.png");
                }
                Formula admSubCategory18_1_3 = new Formula(R.string._8269766584738673838473673277658383);
                subCategory18_1.addChild(admSubCategory18_1_3);{
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._10995111583211410111511632109971151154432109583211410110897116105118105);
                    } else {
                        formula18 = new Formula(R.string._10995111583211410111511632109971151154432109583211410110897116105118105);
                        admSubCategory18_1_3.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wMg==.png");
                }
                Formula admSubCategory18_1_4 = new Formula(R.string._84737769326873766584737978);
                subCategory18_1.addChild(admSubCategory18_1_4);{
                    // The sub-category ends with an image-only group, so formula18 carries the
                    // third group's leaf into the next sub-category.
                    admSubCategory18_1_4.setImage("NkhhdG5oYW4wMw==.png");
                }
            }

            Formula subCategory18_2 = new Formula(R.string._5046326584797773673278856776698583);
            category18.addChild(subCategory18_2);{
                Formula admSubCategory18_2_1 = new Formula(R.string._7885677669658232776575698580);
                subCategory18_2.addChild(admSubCategory18_2_1);{
                    // Compares against the third group's leaf of the previous sub-category, since
                    // the fourth group there only took an image. That leaf is imaged, so a new
                    // leaf is created here.
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._9058321101171099810111432111102321121141111161111101154432785832110117);
                    } else {
                        formula18 = new Formula(R.string._9058321101171099810111432111102321121141111161111101154432785832110117);
                        admSubCategory18_2_1.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wNA==.png");
                }
                Formula admSubCategory18_2_2 = new Formula(R.string._78856776696582328269656784737978);
                subCategory18_2.addChild(admSubCategory18_2_2);{
                    // This group carries its own image and also receives two leaves in the blocks
                    // below, so the node has an image and children.
                    admSubCategory18_2_2.setImage("NkhhdG5oYW4wNQ==.png");

                    // formula18 is not affected by the group's own setImage call above and still
                    // points to the previous group's leaf. Both leaves built in this group are
                    // therefore new children of admSubCategory18_2_2.
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._453210960109951115832110117991081019711432114101979911610511111032114101);
                    } else {
                        formula18 = new Formula(R.string._453210960109951115832110117991081019711432114101979911610511111032114101);
                        admSubCategory18_2_2.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wNg==.png");

                    // Second leaf of this group, created after the first was imaged and attached
                    // as its sibling.
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._4532109621099511158321101179910810197114321141019799116105111110329798);
                    } else {
                        formula18 = new Formula(R.string._4532109621099511158321101179910810197114321141019799116105111110329798);
                        admSubCategory18_2_2.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wNw==.png");
                }
                Formula admSubCategory18_2_4 = new Formula(R.string._8265687379656784738669326869676589);
                subCategory18_2.addChild(admSubCategory18_2_4);{
                    // Two leaves again. The first is checked against the second leaf of the
                    // previous group.
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._7895111583210511010511610597108329710911111711011632111102329799116105);
                    } else {
                        formula18 = new Formula(R.string._7895111583210511010511610597108329710911111711011632111102329799116105);
                        admSubCategory18_2_4.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wOA==.png");

                    // Second leaf of admSubCategory18_2_4, added after the first leaf received its
                    // image.
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._729710810232108105102101321111023211511110910132101108101109101110116115);
                    } else {
                        formula18 = new Formula(R.string._729710810232108105102101321111023211511110910132101108101109101110116115);
                        admSubCategory18_2_4.addChild(formula18);
                    }
                    formula18.setImage("NkhhdG5oYW4wOWVu.png");
                }
                Formula admSubCategory18_2_5 = new Formula(R.string._6577798578843279703282656873796567847386738489);
                subCategory18_2.addChild(admSubCategory18_2_5);{
                    if (formula18 != null && formula18.getImage().isEmpty()) {
                        formula18.setTitle(R.string._72951115832105110105116105971083297109111117110116321111023211497100105);
                    } else {
                        formula18 = new Formula(R.string._72951115832105110105116105971083297109111117110116321111023211497100105);
                        admSubCategory18_2_5.addChild(formula18);
                    }
                    // Last leaf of category18. formula18 goes out of scope when the block closes.
                    formula18.setImage("NkhhdG5oYW4xMg==.png");
                }
            }
        }

        // Last top-level node. It declares no tracker, because every group here carries its image
        // directly and no leaf formulas are created, so no title check runs in this category.
        Formula category19 = new Formula(R.string.title_formula_category_19);
        categories.add(category19);{
            // Thirty groups hang off this sub-category. Each receives its image right after being
            // attached and has no children.
            Formula subCategory19_1 = new Formula(R.string._494632677978838465788483);
            category19.addChild(subCategory19_1);{
                Formula admSubCategory19_1_1 = new Formula(R.string._65768072653280658284736776693277658383);
                subCategory19_1.addChild(admSubCategory19_1_1);{
                    // The image is set on the group node itself, the same way as every other group
                    // in this category.
                    admSubCategory19_1_1.setImage("N0NvbnN0MDE=.png");
                }
                Formula admSubCategory19_1_2 = new Formula(R.string._6584797773673277658383326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_2);{
                    admSubCategory19_1_2.setImage("N0NvbnN0MDI=.png");
                }
                Formula admSubCategory19_1_3 = new Formula(R.string._658479777367328578738432797032697869827189);
                subCategory19_1.addChild(admSubCategory19_1_3);{
                    admSubCategory19_1_3.setImage("N0NvbnN0MDM=.png");
                }
                Formula admSubCategory19_1_4 = new Formula(R.string._6584797773673285787384327970327079826769);
                subCategory19_1.addChild(admSubCategory19_1_4);{
                    admSubCategory19_1_4.setImage("N0NvbnN0MDQ=.png");
                }
                Formula admSubCategory19_1_5 = new Formula(R.string._658479777367328578738432797032766978718472);
                subCategory19_1.addChild(admSubCategory19_1_5);{
                    admSubCategory19_1_5.setImage("N0NvbnN0MDU=.png");
                }
                Formula admSubCategory19_1_6 = new Formula(R.string._65847977736732857873843279703277658383);
                subCategory19_1.addChild(admSubCategory19_1_6);{
                    admSubCategory19_1_6.setImage("N0NvbnN0MDY=.png");
                }
                Formula admSubCategory19_1_7 = new Formula(R.string._65867971656882793983326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_7);{
                    admSubCategory19_1_7.setImage("N0NvbnN0MDc=.png");
                }
                Formula admSubCategory19_1_8 = new Formula(R.string._6679728232826568738583);
                subCategory19_1.addChild(admSubCategory19_1_8);{
                    admSubCategory19_1_8.setImage("N0NvbnN0MDg=.png");
                }
                Formula admSubCategory19_1_9 = new Formula(R.string._667976849077657878326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_9);{
                    admSubCategory19_1_9.setImage("N0NvbnN0MDk=.png");
                }
                Formula admSubCategory19_1_10 = new Formula(R.string._67766583837367657632697669678482797832826568738583);
                subCategory19_1.addChild(admSubCategory19_1_10);{
                    admSubCategory19_1_10.setImage("N0NvbnN0MTA=.png");
                }
                Formula admSubCategory19_1_11 = new Formula(R.string._6976697769788465828932677265827169);
                subCategory19_1.addChild(admSubCategory19_1_11);{
                    admSubCategory19_1_11.setImage("N0NvbnN0MTE=.png");
                }
                Formula admSubCategory19_1_12 = new Formula(R.string._69658284723277658383);
                subCategory19_1.addChild(admSubCategory19_1_12);{
                    admSubCategory19_1_12.setImage("N0NvbnN0MTI=.png");
                }
                Formula admSubCategory19_1_13 = new Formula(R.string._6965828472326981856584798273657632826568738583);
                subCategory19_1.addChild(admSubCategory19_1_13);{
                    admSubCategory19_1_13.setImage("N0NvbnN0MTM=.png");
                }
                Formula admSubCategory19_1_14 = new Formula(R.string._696582847232776965783279826673846576328669767967738489);
                subCategory19_1.addChild(admSubCategory19_1_14);{
                    admSubCategory19_1_14.setImage("N0NvbnN0MTQ=.png");
                }
                Formula admSubCategory19_1_15 = new Formula(R.string._696582847232827984658473797865763265787185766582328669767967738489);
                subCategory19_1.addChild(admSubCategory19_1_15);{
                    admSubCategory19_1_15.setImage("N0NvbnN0MTU=.png");
                }
                Formula admSubCategory19_1_16 = new Formula(R.string._70658265686589821783326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_16);{
                    admSubCategory19_1_16.setImage("N0NvbnN0MTY=.png");
                }
                Formula admSubCategory19_1_17 = new Formula(R.string._716583326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_17);{
                    admSubCategory19_1_17.setImage("N0NvbnN0MTc=.png");
                }
                Formula admSubCategory19_1_20 = new Formula(R.string._77797665823277658383326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_20);{
                    admSubCategory19_1_20.setImage("N0NvbnN0MjA=.png");
                }
                Formula admSubCategory19_1_21 = new Formula(R.string._77797665823286797685776932797032736869657632716583);
                subCategory19_1.addChild(admSubCategory19_1_21);{
                    admSubCategory19_1_21.setImage("N0NvbnN0MjE=.png");
                }
                Formula admSubCategory19_1_22 = new Formula(R.string._786985848279783277658383);
                subCategory19_1.addChild(admSubCategory19_1_22);{
                    admSubCategory19_1_22.setImage("N0NvbnN0MjI=.png");
                }
                Formula admSubCategory19_1_23 = new Formula(R.string._786987847978736578326779788384657884327970327182658673846584737978);
                subCategory19_1.addChild(admSubCategory19_1_23);{
                    admSubCategory19_1_23.setImage("N0NvbnN0MjM=.png");
                }
                Formula admSubCategory19_1_25 = new Formula(R.string._807665786775821783326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_25);{
                    admSubCategory19_1_25.setImage("N0NvbnN0MjU=.png");
                }
                Formula admSubCategory19_1_26 = new Formula(R.string._8076657867753277658383);
                subCategory19_1.addChild(admSubCategory19_1_26);{
                    admSubCategory19_1_26.setImage("N0NvbnN0MjY=.png");
                }
                Formula admSubCategory19_1_27 = new Formula(R.string._8082798479783277658383);
                subCategory19_1.addChild(admSubCategory19_1_27);{
                    admSubCategory19_1_27.setImage("N0NvbnN0Mjc=.png");
                }
                Formula admSubCategory19_1_28 = new Formula(R.string._8082798479784569766967848279783277658383328265847379);
                subCategory19_1.addChild(admSubCategory19_1_28);{
                    admSubCategory19_1_28.setImage("N0NvbnN0Mjg=.png");
                }
                Formula admSubCategory19_1_29 = new Formula(R.string._838069696832797032767371728432737832866567858577);
                subCategory19_1.addChild(admSubCategory19_1_29);{
                    admSubCategory19_1_29.setImage("N0NvbnN0Mjk=.png");
                }
                Formula admSubCategory19_1_30 = new Formula(R.string._8384657868658268326567676976698265847379783279703271826586738489);
                subCategory19_1.addChild(admSubCategory19_1_30);{
                    admSubCategory19_1_30.setImage("N0NvbnN0MzA=.png");
                }
                Formula admSubCategory19_1_31 = new Formula(R.string._83846578686582683265847779838072698269);
                subCategory19_1.addChild(admSubCategory19_1_31);{
                    admSubCategory19_1_31.setImage("N0NvbnN0MzE=.png");
                }
                Formula admSubCategory19_1_32 = new Formula(R.string._83846578686582683282697069826978676932837985786832737884697883738489);
                subCategory19_1.addChild(admSubCategory19_1_32);{
                    admSubCategory19_1_32.setImage("N0NvbnN0MzI=.png");
                }
                Formula admSubCategory19_1_33 = new Formula(R.string._83846970657845667976849077657878326779788384657884);
                subCategory19_1.addChild(admSubCategory19_1_33);{
                    admSubCategory19_1_33.setImage("N0NvbnN0MzM=.png");
                }
            }

            // Second sub-category of category19. It holds a single image-only group.
            Formula subCategory19_2 = new Formula(R.string._5046327182696975326576807265666984);
            category19.addChild(subCategory19_2);{
                Formula admSubCategory19_2_1 = new Formula(R.string._6749583271114101101107321081011161161011144432675058327897109101443267);
                subCategory19_2.addChild(admSubCategory19_2_1);{
                    // Final setImage call of the method. After it, every group in category19
                    // carries an image and none has a leaf.
                    admSubCategory19_2_1.setImage("N0NvbnN0MzQ=.png");
                }
            }
        }

        // Returns the list of seven top-level nodes. Callers reach every other node only through
        // the children attached to these.
        return categories;
    }

}
